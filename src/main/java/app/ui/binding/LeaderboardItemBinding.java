/*
 * Holds one leaderboard row: the position, name, amount, profile photo, flag and badge images, and
 * an inner card. The fields are final and set once; getRoot returns the outer card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;

/** View binding of layout_legend_leaderboard_list_item.xml. */
public final class LeaderboardItemBinding implements ViewBinding {
    private final CardView rootView;

    public final ImageView countryFlagImageView;

    public final TextView position;

    public final SimpleDraweeView profilePhoto;

    public final ImageView rankBagde;

    public final TextView tvAmount;

    public final TextView username;

    /**
     * A CardView like the root, but passed and stored separately, so it is a different reference
     * from whatever getRoot returns unless the caller passes the same view twice.
     */
    public final CardView winner;

    /**
     * Three TextViews (position, tvAmount, username) and two ImageViews are passed in a fixed
     * order. Swapping two of the same type compiles but shows data in the wrong view.
     */
    public LeaderboardItemBinding(CardView rootView, ImageView countryFlagImageView, TextView position, SimpleDraweeView profilePhoto, ImageView rankBagde, TextView tvAmount, TextView username, CardView winner) {
        this.rootView = rootView;
        this.countryFlagImageView = countryFlagImageView;
        this.position = position;
        this.profilePhoto = profilePhoto;
        this.rankBagde = rankBagde;
        this.tvAmount = tvAmount;
        this.username = username;
        this.winner = winner;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
