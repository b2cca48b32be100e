/*
 * Builds and fills one leaderboard row for a User2 in a FastAdapter list. createBinding inflates
 * the card layout once per view holder and gathers its views into a LeaderboardItemBinding,
 * failing fast if any required view is absent. bindView then runs each time a user is shown on
 * that holder. Positions 1 to 3 get a medal, a tinted card and white text. Other rows show their
 * position as text and get the card colour and text colours put back, because the same views are
 * reused for different users. The card's first colour is kept as a tag on the card view between
 * binds.
 */
package app.people;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.chat2.EmojiUtils;
import app.image.ImageLoader;
import app.model3.Photo;
import app.model3.User2;
import androidx.core.content.ContextCompat;
import app.ui.binding.LeaderboardItemBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbenex.live.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.image3.w_2;

/**
 * The wrapped User2 is both the FastAdapter model and the source of everything bindView shows.
 */
public final class LeaderboardItem extends com.mikepenz.fastadapter.binding.ModelAbstractBindingItem<User2, LeaderboardItemBinding> {
    public final  User2 item;

    public LeaderboardItem(User2 item) {
        super(item);
        this.item = item;
    }

    /**
     * Equal only to another LeaderboardItem whose User2 is equal. hashCode below hashes the same
     * User2, which keeps the pair consistent.
     */
    public boolean equals(Object other) {
        return other instanceof LeaderboardItem && item.equals(((LeaderboardItem) other).item);
    }

    /**
     * This resource id is the adapter's view type, and bindView also uses it as the tag key on the
     * card.
     */
    public int getType() {
        return R.id.adapter_leader_board_item_id;
    }

    public int hashCode() {
        return item.hashCode();
    }

    /**
     * Looks up nine child views by id through w_2.o and stops at the first one that comes back
     * null. i always holds the id of the lookup just made, so the exception below names the exact
     * view that is missing. For example, a layout without tvAmount throws with that id's resource
     * name.
     */
    public LeaderboardItemBinding createBinding(LayoutInflater layoutInflater, android.view.ViewGroup viewGroup) {
        View viewInflated = layoutInflater.inflate(R.layout.layout_legend_leaderboard_list_item, viewGroup, false);

        int i = R.id.countryFlagImageView;

        ImageView imageView = (ImageView) w_2.o(viewInflated, i);
        if (imageView != null) {
            i = R.id.linearLayout2;

            RelativeLayout relativeLayout = (RelativeLayout) w_2.o(viewInflated, i);
            if (relativeLayout != null) {
                i = R.id.linearLayout3;

                LinearLayout linearLayout = (LinearLayout) w_2.o(viewInflated, i);
                if (linearLayout != null) {
                    i = R.id.position;

                    TextView textView = (TextView) w_2.o(viewInflated, i);
                    if (textView != null) {
                        i = R.id.profilePhoto;

                        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) w_2.o(viewInflated, i);
                        if (simpleDraweeView != null) {
                            i = R.id.rankBagde;

                            ImageView imageView2 = (ImageView) w_2.o(viewInflated, i);
                            if (imageView2 != null) {
                                i = R.id.relativeLayout;

                                RelativeLayout relativeLayout2 = (RelativeLayout) w_2.o(viewInflated, i);
                                if (relativeLayout2 != null) {
                                    i = R.id.tvAmount;

                                    TextView textView2 = (TextView) w_2.o(viewInflated, i);
                                    if (textView2 != null) {
                                        i = R.id.username;

                                        TextView textView3 = (TextView) w_2.o(viewInflated, i);
                                        if (textView3 != null) {
                                            // The inflated root itself must be the CardView. It
                                            // fills both the first and the last binding argument,
                                            // and bindView reaches it as winner.
                                            CardView cardView = (CardView) viewInflated;
                                            return new LeaderboardItemBinding(cardView, imageView, textView, simpleDraweeView, imageView2, textView2, textView3, cardView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflated.getResources().getResourceName(i)));
    }

    /**
     * Runs on every bind of a recycled holder. Each branch therefore sets badge visibility,
     * position visibility, card colour and text colours, so nothing carries over from the previous
     * user.
     */
    public void bindView(LeaderboardItemBinding binding, List payloads) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");

        // The card's own colour, kept on the view at its first bind, so plain rows can get it back.
        if (binding.winner.getTag(R.id.adapter_leader_board_item_id) == null) {
            // Storing the colour only while the tag is absent keeps the untinted colour. Without
            // that check, a later bind of a top-three row would save its medal tint instead.
            binding.winner.setTag(R.id.adapter_leader_board_item_id, binding.winner.getCardBackgroundColor());
        }
        Integer position = this.item.getPosition();
        Photo profile = this.item.getProfile();
        // A user without a profile photo passes null as the URL to ImageLoader.load.
        ImageLoader.load(binding.profilePhoto, profile != null ? profile.getUrl() : null);
        binding.username.setText(this.item.getUsername());
        binding.tvAmount.setText(this.item.getSpent());

        String country = this.item.getCountry();
        if (country != null) {
            binding.countryFlagImageView.setImageResource(EmojiUtils.getFlagResource(country));
        }

        // Null is tested before each comparison because position != 1 unboxes the Integer and
        // would throw on null. Positions 1, 2 and 3 take the medal branches. Anything else, null
        // included, becomes a plain row.
        if (position==null || position != 1) {
            if (position==null || position != 2) {
                if (position==null || position != 3) {
                    binding.rankBagde.setVisibility(View.GONE);
                    binding.position.setVisibility(View.VISIBLE);
                    if (position != null) {
                        // Single digits are padded to two characters: 7 becomes "07", 0 becomes
                        // "00", and 12 stays "12".
                        binding.position.setText(position < 10 ? "0" + position : position.toString());
                    }
                    // Puts back the colour saved on the first bind, which undoes a medal tint left
                    // on this card by an earlier top-three row.
                    binding.winner.setCardBackgroundColor((ColorStateList) binding.winner.getTag(R.id.adapter_leader_board_item_id));
                    // position is never recoloured, so it still has the layout's text colour.
                    binding.username.setTextColor(binding.position.getTextColors());
                    binding.tvAmount.setTextColor(binding.position.getTextColors());
                    return;
                } else {
                    // Third place: the card is tinted with leader_third_position, the number is
                    // hidden and the third medal is set. The shared steps after the if chain
                    // finish the row.
                    binding.winner.setCardBackgroundColor(ContextCompat.getColor(binding.winner.getContext(), R.color.leader_third_position));
                    binding.position.setVisibility(View.GONE);
                    binding.rankBagde.setImageResource(R.drawable.ic_gold_medal_3);
                }
            } else {
                binding.winner.setCardBackgroundColor(ContextCompat.getColor(binding.winner.getContext(), R.color.leader_second_position));
                binding.position.setVisibility(View.GONE);
                binding.rankBagde.setImageResource(R.drawable.ic_gold_medal_2);
            }
        } else {
            binding.winner.setCardBackgroundColor(ContextCompat.getColor(binding.winner.getContext(), R.color.leader_first_position));
            binding.position.setVisibility(View.GONE);
            binding.rankBagde.setImageResource(R.drawable.ic_gold_medal_1);
        }

        // Reached only by positions 1 to 3, since plain rows return early. These lines show the
        // badge and set white text for all three.
        binding.rankBagde.setVisibility(View.VISIBLE);
        binding.username.setTextColor(Color.WHITE);
        binding.tvAmount.setTextColor(Color.WHITE);

    }


    /**
     * Nothing is released here; the next bindView sets the views again.
     */
    public void unbindView(LeaderboardItemBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
    }
}
