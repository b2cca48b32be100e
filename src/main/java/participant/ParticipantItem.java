/*
 * Displays one participant as a FastAdapter binding item: a row of rank badges and a styled,
 * colored name. createBinding inflates the participant row and requires several child views, but
 * only the root, rank container, name text and options icon are kept in the binding. bindView
 * rebuilds the badge row from the nested user's roles. It takes the name color from the user's own
 * color, replaced by a fixed color for plain members who hold a moderator-level room role.
 */
package participant;

import app.image.ImageLoader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenex.live.R;

import java.util.Iterator;
import java.util.List;

import app.ui.binding.ParticipantsListItemBinding;

import app.files.StringUtils;
import app.model3.Rules;
import app.model3.User2;
import app.enums.EnumSupport;
import app.image3.ViewFinder;

import kotlin.collections.EmptyList;

import hl.Intrinsics;
import app.extensions.BindingUtils;
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

public final class ParticipantItem extends ModelAbstractBindingItem<User2, ParticipantsListItemBinding> {
    public final User2 user;

    @Override
    public final ParticipantsListItemBinding createBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        View inflate = layoutInflater.inflate(R.layout.participants_list_item, parent, false);
        // missingId follows each lookup in turn, so the thrown exception names the first required
        // view the layout lacks; views that are checked but not kept must still exist.
        int missingId = R.id.divider;
        if (ViewFinder.findChildViewById(inflate, R.id.divider) != null) {
            missingId = R.id.horizontalScrollView;
            if (((HorizontalScrollView) ViewFinder.findChildViewById(inflate, R.id.horizontalScrollView)) != null) {
                missingId = R.id.llRanks;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.llRanks);
                if (linearLayout != null) {
                    missingId = R.id.nameTextView;
                    TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.nameTextView);
                    if (textView != null) {
                        missingId = R.id.options;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(inflate, R.id.options);
                        if (appCompatImageView != null) {
                            missingId = R.id.profileNonMembershipImageView;
                            if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.profileNonMembershipImageView)) != null) {
                                missingId = R.id.profileNonMembershipImageView1;
                                if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.profileNonMembershipImageView1)) != null) {
                                    missingId = R.id.profileNonMembershipImageView2;
                                    if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.profileNonMembershipImageView2)) != null) {
                                        return new ParticipantsListItemBinding((ConstraintLayout) inflate, linearLayout, textView, appCompatImageView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ParticipantItem(User2 user2) {
        super(user2);
        Intrinsics.f(user2, "item");
        this.user = user2;
    }

    @Override
    public final int getType() {
        // Constant view type that separates participant rows from other item kinds in the adapter.
        return R.id.adapter_participant_item_id;
    }

    @Override
    public final void bindView(ParticipantsListItemBinding binding, List list) {
        ParticipantsListItemBinding binding2 = (ParticipantsListItemBinding) binding;
        Intrinsics.f(binding2, "binding");
        Intrinsics.f(list, "payloads");
        // A single 15dp by 15dp params object is shared by every badge added during this bind.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                StringUtils.dpToPx(BindingUtils.getContext(binding2), 15),
                StringUtils.dpToPx(BindingUtils.getContext(binding2), 15));
        ViewGroup llRanks = binding2.llRanks;
        Intrinsics.e(llRanks, "binding.llRanks");
        // Rows are recycled, so badges left from a previous bind are cleared first; without this
        // they would pile up across binds.
        llRanks.removeAllViews();
        User2 user2 = this.user.getUser();
        if (user2 != null) {
            Iterable roles = user2.getRoles();
            if (roles != null) {
                Iterator it2 = roles.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Rules rules = (Rules) it2.next();
                    String role = rules.getRole();
                    // Null role names and the admin_copy, staff_copy and member roles get no
                    // badge; every other role adds exactly one image, even when no badge constant
                    // matches it.
                    if (role != null && !role.equals("admin_copy") && !role.equals("staff_copy") && !role.equals("member")) {
                        ImageView imageView2 = new ImageView(BindingUtils.getContext(binding2));
                        // look up the badge whose role name matches; 0 when none does
                        int[] badges = EnumSupport._values();
                        int length = badges.length;
                        int index = 0;
                        int badge;
                        while (true) {
                            if (index >= length) {
                                badge = 0;
                                break;
                            }

                            badge = badges[index];

                            if (Intrinsics.areEqual(EnumSupport.roleName(badge), role)) {
                                break;
                            }
                            index++;
                        }
                        // A role with no matching badge constant falls back to the generic member
                        // badge icon.
                        if (badge != 0) {
                            imageView2.setImageResource(EnumSupport.badgeIcon(badge));
                        } else {
                            imageView2.setImageResource(R.drawable.ic_member_badge);
                        }
                        imageView2.setLayoutParams(layoutParams);
                        // Badges appear in the same order as the roles list.
                        llRanks.addView(imageView2);
                    }
                }
            }
        }
        TextView nameTextView = binding2.nameTextView;
        User2 user3 = this.user.getUser();
        String color = user3 != null ? user3.getColor() : null;
        User2 user4 = this.user.getUser();
        // The user's own color is replaced by #CCBE25 only when the nested user's role is member
        // and the room role is super_moderator, moderator or admin; for example, a member with
        // room role moderator gets #CCBE25, while a staff user with that room role keeps their own
        // color.
        if (Intrinsics.areEqual(user4 != null ? user4.getRole() : null, "member") && (Intrinsics.areEqual(this.user.getRoom_role(), "super_moderator") || Intrinsics.areEqual(this.user.getRoom_role(), "moderator") || Intrinsics.areEqual(this.user.getRoom_role(), "admin"))) {
            color = "#CCBE25";
        }
        User2 user5 = this.user.getUser();
        String username = user5 != null ? user5.getUsername() : null;
        // A null username gives a length of 0, which is passed to styledName along with the null
        // name.
        int usernameLength = username != null ? username.length() : 0;
        // The color string may be null when there is no nested user or no color is set;
        // ImageLoader.parseColor turns it into a color int using the row's context.
        int nameColor = ImageLoader.parseColor(BindingUtils.getContext(binding2), color);
        User2 user6 = this.user.getUser();
        List roles2 = user6 != null ? user6.getRoles() : null;
        if (roles2 == null) {
            // Missing roles become an empty list, so styledName always receives a list.
            roles2 = EmptyList.INSTANCE;
        }
        nameTextView.setText(ImageLoader.styledName(username, usernameLength, nameColor, roles2));
    }
}
