/*
 * Shows one user as a FastAdapter card row with an avatar, an appearance icon, a name and an info
 * line, and can sit under a parent item through the ISubItem parent link. createView inflates the
 * generated binding and keeps it on the item, and getViewHolder wraps that binding, so createView
 * must run first. bindView shows the user's status in italics when it is longer than one
 * character, otherwise a formatted gender, level and country line, and it always hides the options
 * and top-info views. Hash and equality both come from the wrapped user.
 */
package app.home.adapter;


import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.model3.Photo;
import app.model3.User2;
import app.ui.binding.UserItemBinding;
import com.torbenex.live.core.data.enums.Appearance;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.torbenex.live.R;

import app.files.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.mikepenz.fastadapter.IParentItem;
import com.mikepenz.fastadapter.ISubItem;
import com.mikepenz.fastadapter.items.AbstractItem;

public final class UserItem extends AbstractItem<UserItem.UserViewHolder> implements ISubItem<UserItem.UserViewHolder> {
    public static final class UserViewHolder extends RecyclerView.ViewHolder {
        public final UserItemBinding binding;

        public UserViewHolder(UserItemBinding binding) {
            super(binding.cardView);
            this.binding = binding;
        }
    }

    public long itemId;
    public final User2 user;

    public UserItemBinding binding;
    public boolean selected;

    public IParentItem<?> parent;

    public UserItem(User2 user) {
        Intrinsics.checkNotNullParameter(user, "input");
        this.user = user;
        // The default identifier is the user's hash through hashCode; setIdentifier can replace
        // it.
        this.itemId = (long) hashCode();
    }

    @Override
    public long getIdentifier() {
        return this.itemId;
    }

    @Override
    public int getType() {
        return R.id.adapter_user_item_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_user_item;
    }

    @Override
    public IParentItem<?> getParent() {
        return this.parent;
    }

    @Override
    public void setParent(IParentItem<?> parent) {
        this.parent = parent;
    }

    @Override
    public int hashCode() {
        return this.user.hashCode();
    }

    @Override
    public void setIdentifier(long j) {
        this.itemId = j;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality needs the exact same class and compares only the user ids.
        if (obj != null && Intrinsics.areEqual(UserItem.class, obj.getClass())) {
            return Intrinsics.areEqual(this.user.getId(), ((UserItem) obj).user.getId());
        }
        return false;
    }

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        // The parent must be a RecyclerView; any other ViewGroup makes this cast throw
        // ClassCastException.
        this.binding = UserItemBinding.inflate(LayoutInflater.from(context), (RecyclerView) viewGroup);
        MaterialCardView cardView = this.binding.cardView;
        Intrinsics.checkNotNullExpressionValue(cardView, "bind.root");
        return cardView;
    }

    @Override
    public UserViewHolder getViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        UserItemBinding bind = this.binding;
        // Throws when createView has not stored a binding on this item yet.
        if (bind == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        return new UserViewHolder(bind);
    }

    @Override
    public void bindView(UserViewHolder userViewHolder, List<?> list) {
        Intrinsics.checkNotNullParameter(userViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(userViewHolder, list);
        User2 input = this.user;
        SimpleDraweeView simpleDraweeView = userViewHolder.binding.avatarView;
        Intrinsics.checkNotNullExpressionValue(simpleDraweeView, "bind.icon");
        Photo profile = input.getProfile();
        Photo small;
        String url;
        // Uses the small variant of the profile photo; when there is no profile or no small photo,
        // null is passed as the image URI.
        if (profile != null && (small = profile.getSmall()) != null) {
            url = small.getUrl();
        } else {
            url = null;
        }
        simpleDraweeView.setImageURI(url);
        AppCompatImageView appCompatImageView = userViewHolder.binding.statusView;
        String appearance = input.getAppearance();
        Appearance[] appearanceIds = Appearance.values();
        Appearance appearanceId = null;
        for (Appearance candidate : appearanceIds) {
            if (Intrinsics.areEqual(candidate.getValue(), appearance)) {
                appearanceId = candidate;
                break;
            }
        }
        appCompatImageView.setImageResource(appearanceId != null ? appearanceId.getIcon() : R.drawable.ic_appearance_busy);
        userViewHolder.binding.statusView.setVisibility(View.VISIBLE);
        userViewHolder.binding.nameView.setText(input.getUsername());
        // A status needs at least two characters: "Hi" becomes "<i>Hi</i>", while a null, empty or
        // one-character status falls through to the profile line. The status goes into the HTML
        // unescaped, so any markup inside it is parsed too.
        if (input.getStatus() != null && input.getStatus().length() > 1) {
            userViewHolder.binding.infoView.setText(HtmlCompat.fromHtml(new StringBuilder("<i>").append(input.getStatus()).append("</i>").toString(), 0));
        } else {
            // Gender is run through toStringOrEmpty and then title-cased, country through
            // toStringOrEmpty, and the level is passed as an Integer into the format string, whose
            // result is parsed as HTML.
            userViewHolder.binding.infoView.setText(StringUtils.fromHtml(userViewHolder.binding.getRoot().getContext().getString(R.string.format_user_info, StringUtils.toTitleCase(StringUtils.toStringOrEmpty(input.getGender())), Integer.valueOf(input.getLevel()), StringUtils.toStringOrEmpty(input.getCountry()))));
        }
        // Both views are hidden on every bind, so a recycled card never shows them for this item.
        userViewHolder.binding.optionsView.setVisibility(View.GONE);
        userViewHolder.binding.topInfoView.setVisibility(View.GONE);
    }

    @Override
    public void unbindView(UserViewHolder userViewHolder) {
        // Nothing is reset on unbind, because bindView sets every view it touches on each bind.
        Intrinsics.checkNotNullParameter(userViewHolder, "holder");
    }
}
