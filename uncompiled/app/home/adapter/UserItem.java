package app.home.adapter;

import util.ImageLoader;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.model3.Photo;
import app.model3.User;
import app.ui.binding.UserItemBinding;
import appearance.AppearanceMapper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.torbenex.live.R;

import format.FormatUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import arrays.ArrayUtils;

import viewext.ViewExtensions;

import listtype.ListItem;

import listitem.BaseItem;

import textutil.TextBuilder;

/**
 * List row for one user. Items are equal when their users share an id, and the row always hides
 * its options and top info areas.
 */
public final class UserItem extends BaseItem<UserItem.UserViewHolder> implements ListItem {
    public static final class UserViewHolder extends RecyclerView.ViewHolder {
        public final UserItemBinding binding;

        public UserViewHolder(UserItemBinding binding) {
            super(binding.cardView);
            this.binding = binding;
        }
    }

    public long itemId;
    public final User user;

    public UserItemBinding binding;
    public boolean selected;

    public UserItem(User user) {
        Intrinsics.checkNotNullParameter(user, "input");
        this.user = user;
        // The constructor rejects a null user first. The default identifier then follows the
        // user's hash until setIdentifier replaces it.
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
        if (obj != null && Intrinsics.areEqual(UserItem.class, obj.getClass())) {
            return ImageLoader.isSameId(this.user.getId(), ((UserItem) obj).user.getId());
        }
        return false;
    }

    @Override
    public View createView(Context context, RecyclerView viewGroup) {
        // The binding is kept on the item, and getViewHolder throws if createView has not run.
        this.binding = UserItemBinding.inflate(ViewExtensions.inflaterOf(context), viewGroup);
        MaterialCardView cardView = this.binding.cardView;
        Intrinsics.checkNotNullExpressionValue(cardView, "bind.root");
        return cardView;
    }

    @Override
    public UserViewHolder getViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        UserItemBinding bind = this.binding;
        if (bind == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        return new UserViewHolder(bind);
    }

    @Override
    public void bindView(UserViewHolder userViewHolder, List list) {
        Intrinsics.checkNotNullParameter(userViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(userViewHolder, list);
        User input = this.user;
        SimpleDraweeView simpleDraweeView = userViewHolder.binding.avatarView;
        Intrinsics.checkNotNullExpressionValue(simpleDraweeView, "bind.icon");
        Photo profile = input.getProfile();
        Photo small;
        String url;
        // The avatar uses the small profile photo. The URL is null when there is no profile or no
        // small variant.
        if (profile != null && (small = profile.getSmall()) != null) {
            url = small.getUrl();
        } else {
            url = null;
        }
        ImageLoader.load(simpleDraweeView, url);
        AppCompatImageView appCompatImageView = userViewHolder.binding.statusView;
        String appearance = input.getAppearance();
        int[] appearanceIds = ArrayUtils.allAppearanceIds(4);
        int appearanceId = 0;
        for (int candidate : appearanceIds) {
            if (Intrinsics.areEqual(AppearanceMapper.key(candidate), appearance)) {
                appearanceId = candidate;
                break;
            }
        }
        appCompatImageView.setImageResource(appearanceId != 0 ? AppearanceMapper.drawable(appearanceId) : R.drawable.ic_appearance_busy);
        // Shown on every bind, so a recycled row that had it hidden shows it again.
        ViewExtensions.show(userViewHolder.binding.statusView);
        userViewHolder.binding.nameView.setText(input.getUsername());
        // A status of one character or fewer counts as absent. For example, "a" falls back to the
        // gender, level and country line. Longer statuses are wrapped in <i> tags and parsed in
        // legacy HTML mode (flag 0).
        if (input.getStatus() != null && input.getStatus().length() > 1) {
            userViewHolder.binding.infoView.setText(HtmlCompat.fromHtml(TextBuilder.fromText("<i>").append(input.getStatus()).append("</i>").toString(), 0));
        } else {
            userViewHolder.binding.infoView.setText(FormatUtils.fromHtml(ViewExtensions.contextOf(userViewHolder.binding).getString(R.string.format_user_info, FormatUtils.toTitleCase(FormatUtils.toStringOrEmpty(input.getGender())), Integer.valueOf(input.getLevel()), FormatUtils.toStringOrEmpty(input.getCountry()))));
        }
        // Both areas are hidden on every bind, and nothing in this item shows them.
        ViewExtensions.hide(userViewHolder.binding.optionsView);
        ViewExtensions.hide(userViewHolder.binding.topInfoView);
    }

    @Override
    public void unbindView(UserViewHolder userViewHolder) {
        Intrinsics.checkNotNullParameter(userViewHolder, "holder");
    }
}
