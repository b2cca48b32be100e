/*
 * One row of the moderator list for FastAdapter, wrapping a ModeratorStatus and a mode string.
 * createBinding inflates the row layout and finds its child views. bindView then fills them from
 * the status's user: a role colour on the name, the photo and a details line. Super moderators get
 * a dark background and a black name. In "view" mode the demote button is hidden.
 */
package app.room.info;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

import java.util.Collection;
import java.util.List;

import app.image.ImageLoader;
import app.model3.ModeratorStatus;
import app.model3.Photo;
import app.model3.Rules;
import app.model3.User2;
import app.ui.binding.ModeratorListItemBinding;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ModeratorListItem extends ModelAbstractBindingItem<ModeratorStatus, ViewBinding> {
    /**
     * The status shown by this row; its user supplies every text and image.
     */
    public final ModeratorStatus item;
    /**
     * Compared only with "view", which hides the demote button; any other value leaves the button
     * as the layout sets it.
     */
    public final String mode;

    public ModeratorListItem(ModeratorStatus moderatorStatus, String str) {
        super(moderatorStatus);
        Intrinsics.checkNotNullParameter(moderatorStatus, "item");
        Intrinsics.checkNotNullParameter(str, "mode");
        this.item = moderatorStatus;
        this.mode = str;
    }

    /**
     * Equality and hashCode both defer to the wrapped status.
     */
    public final boolean equals(Object obj) {
        return this.item.equals(obj);
    }

    @Override
    public final int getType() {
        // FastAdapter uses this id to tell this row's view type apart from other types in the same
        // list.
        return com.torbenex.live.R.id.adapter_moderator_item_id;
    }

    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup recyclerView) {
        View inflate = layoutInflater.inflate(com.torbenex.live.R.layout.moderator_list_item, recyclerView, false);
        // id holds the view last looked up, so when a lookup fails, the exception below names that
        // view. For example, a missing details view reports the resource name of R.id.details.
        int id = com.torbenex.live.R.id.demoteButton;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, id);
        if (appCompatButton != null) {
            id = com.torbenex.live.R.id.details;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
            if (textView != null) {
                // The root ConstraintLayout fills both the root and the itemLayout slots of the
                // binding, so the background set in bindView covers the whole row.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                id = com.torbenex.live.R.id.profilePhoto;
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(inflate, id);
                if (simpleDraweeView != null) {
                    id = com.torbenex.live.R.id.username;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, id);
                    if (textView2 != null) {
                        return new ModeratorListItemBinding(constraintLayout, appCompatButton, textView, constraintLayout, simpleDraweeView, textView2);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void unbindView(ViewBinding viewBinding) {
        // Nothing is released here; the line only casts and checks the binding.
        Intrinsics.checkNotNullParameter((ModeratorListItemBinding) viewBinding, "binding");
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List list) {
        ModeratorListItemBinding binding = (ModeratorListItemBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "bind");
        Intrinsics.checkNotNullParameter(list, "payloads");
        User2 user = this.item.getUser();
        // No branch shows the button again, so otherwise its visibility comes from the inflated
        // layout.
        if (Intrinsics.areEqual(this.mode, "view")) {
            binding.demoteButton.setVisibility(8);
        }
        // Without a user nothing else is bound, and a reused row keeps the text, photo and colours
        // it had before.
        if (user != null) {
            // The name's own colour, kept on the view at its first bind, and no background come
            // back on every row, so a reused super moderator's row shows plain for anyone else.
            if (binding.username.getTag() == null) {
                // The tag stores the colours the layout gave the name. They are captured once per
                // view, before any role colour is applied.
                binding.username.setTag(binding.username.getTextColors());
            }
            binding.username.setTextColor((ColorStateList) binding.username.getTag());
            binding.itemLayout.setBackground(null);
            String role = null;
            Collection roles = user.getRoles();
            // A null or empty role list counts as "member". That matches no case below, so the
            // name keeps the layout colour.
            if (roles == null || roles.isEmpty()) {
                role = "member";
            } else {
                // Otherwise the role comes from the Rules entry that wk.n_2.l0 returns for the
                // list. If that entry is null, role stays null and nothing is recoloured.
                List<Rules> roles2 = user.getRoles();
                if (roles2 != null) {
                    Rules rules = (Rules) wk.n_2.l0(roles2);
                    if (rules != null) {
                        role = rules.getRole();
                    } else {
                        role = null;
                    }
                }
            }
            // Only these six role strings recolour the name; any other string keeps the restored
            // colour. For example, a first role of "admin" sets R.color.admin.
            if (role != null) {
                switch (role) {
                    case "shield":
                        binding.username.setTextColor(ViewUtils.getColor(binding, com.torbenex.live.R.color.shield));
                        break;
                    case "staff":
                        binding.username.setTextColor(ViewUtils.getColor(binding, com.torbenex.live.R.color.staff));
                        break;
                    case "admin":
                        binding.username.setTextColor(ViewUtils.getColor(binding, com.torbenex.live.R.color.admin));
                        break;
                    case "top_level":
                        binding.username.setTextColor(ViewUtils.getColor(binding, com.torbenex.live.R.color.top_level));
                        break;
                    case "merchant":
                        binding.username.setTextColor(ViewUtils.getColor(binding, com.torbenex.live.R.color.merchant));
                        break;
                    case "mentor":
                        binding.username.setTextColor(ViewUtils.getColor(binding, com.torbenex.live.R.color.mentor));
                        break;
                }
            }
            binding.username.setText(user.getUsername());
            SimpleDraweeView simpleDraweeView = binding.profilePhoto;
            Intrinsics.checkNotNullExpressionValue(simpleDraweeView, "bind.profilePhoto");
            Photo profile = user.getProfile();
            // A moderator without a picture (no profile or no small photo) shows none.
            if (profile != null && profile.getSmall() != null) {
                Photo small = profile.getSmall();
                Intrinsics.checkNotNull(small);
                // getSmall is read again here, after the check above has shown it is non-null.
                ImageLoader.loadUrl(simpleDraweeView, small.getUrl());
            }
            // Concatenation prints a null field as "null". For example, gender "male", level 12
            // and country "IN" give "male, Level: 12, IN".
            binding.details.setText(user.getGender() + ", Level: " + user.getLevel() + ", " + user.getCountry());
            // This runs after the role colour, so a super moderator's name shows -16777216, opaque
            // black in ARGB, whatever the role.
            if (this.item.is_super_mod()) {
                binding.username.setTextColor(-16777216);
                binding.itemLayout.setBackgroundResource(com.torbenex.live.R.drawable.background_rect_dark_grey);
            }
        }
    }
}
