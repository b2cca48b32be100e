/*
 * Wraps one User2 as a FastAdapter list row, used by the friend request and friends lists.
 * createBinding inflates the row. bindView fills in the avatar, the name and the info line, then
 * picks between the options and status views. equals treats two items with the same user id as the
 * same item.
 */
package app.users.list;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.files.StringUtils;
import app.model3.Photo;
import app.model3.User2;
import app.ui.binding.UserItemBinding;
import kotlin.jvm.internal.Intrinsics;
import extensions.ViewExtensionsKt;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbenex.live.R;

import java.util.List;

public final class UserItem extends ModelAbstractBindingItem<User2, UserItemBinding> {

    public final User2 user;
    /**
     * Tells bindView whether to show the options button or the status view; false by default.
     */
    public boolean showOptions;
    /**
     * Starts as the user's hashCode widened to long, and can be replaced through setIdentifier.
     */
    public long identifier;
    public final int typeId;

    public UserItem(User2 user2) {
        super(user2);
        showOptions = false;
        user = user2;
        identifier = user2.hashCode();
        typeId = R.id.adapter_user_item_id;
    }

    /**
     * Falls back to the username when the name is null or empty.
     */
    public String getDisplayName() {
        return TextUtils.isEmpty(user.getName()) ?
                user.getUsername() : user.getName();
    }

    public String getDisplayId() {
        return TextUtils.isEmpty(user.getUser_id()) ?
                user.getId() : user.getUsername();
    }

    @Override
    public final void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    @Override
    public final long getIdentifier() {
        return identifier;
    }

    @Override
    public final int getType() {
        return typeId;
    }

    /**
     * Called when RecyclerView calls onBindViewHolder.
     *
     * @param binding  ViewBinding of the items' views
     * @param payloads List of the payloads
     */
    @Override
    public final void bindView(UserItemBinding binding, List<?> payloads) {

        // load user profile
        SimpleDraweeView icon = binding.avatarView;
        // Uses the small version of the profile photo. A missing profile or small photo sets a
        // null URI.
        Photo profile = user.getProfile();
        Photo small = (profile != null) ? profile.getSmall() : null;
        String url = (small != null) ? small.getUrl() : null;
        icon.setImageURI(
                url);

        binding.nameView.setText(getDisplayName());
        // Fills format_user_info with the title-cased gender, the level and the country, then
        // parses the result as HTML. A null gender or country becomes empty text.
        binding.infoView.setText(StringUtils.fromHtml(binding.getRoot().getContext().getString(
                R.string.format_user_info,
                StringUtils.toTitleCase(StringUtils.toStringOrEmpty(user.getGender())),
                user.getLevel(),
                StringUtils.toStringOrEmpty(user.getCountry()))));

        // showOptions decides which of the options and status views gets hide and which gets show.
        if (showOptions) {
            ViewExtensionsKt.hide(binding.statusView);
            ViewExtensionsKt.show(binding.optionsView);
        } else {
            ViewExtensionsKt.hide(binding.optionsView);
            ViewExtensionsKt.show(binding.statusView);
        }
    }

    /**
     * called when RecyclerView calls onViewRecycled or cleared
     *
     * @param holder ViewHolder
     */
    @Override
    public final void unbindView(UserItemBinding holder) {

    }

    /**
     * Called when RecyclerView calls onCreateViewHolder.
     *
     * @param inflater LayoutInflater
     * @param parent   ViewGroup or RecyclerView
     * @return ViewBinding of the items' views
     */
    @Override
    public final UserItemBinding createBinding(LayoutInflater inflater,
                                   ViewGroup parent) {
        // The parent must be a RecyclerView or this cast fails.
        return UserItemBinding.inflate(inflater, (RecyclerView) parent);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || UserItem.class != o.getClass()) return false;
        UserItem that = (UserItem) o;
        // Items are equal when their users' ids are equal, even if other fields differ; two null
        // ids also count as equal.
        return Intrinsics.areEqual(user.getId(), that.user.getId());
    }

    @Override
    public final int hashCode() {
        return user.hashCode();
    }
}
