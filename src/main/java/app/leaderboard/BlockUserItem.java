/*
 * Shows one User2 as a user row in a FastAdapter list. createBinding inflates the row layout, then
 * bindView fills in the name, a one-line summary and the avatar image from the wrapped user. Hash
 * code and equality are delegated to the wrapped user. getType gives the adapter one view type for
 * every row of this kind, and ListClickHook recognises these rows by the UserItemBinding they
 * produce.
 */
package app.leaderboard;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbenex.live.R;

import java.util.List;

import app.model3.Photo;
import app.model3.User2;
import app.ui.binding.UserItemBinding;

public final class BlockUserItem extends com.mikepenz.fastadapter.binding.ModelAbstractBindingItem<User2, UserItemBinding> {
    public final User2 item;

    public BlockUserItem(User2 item){
        super(item);
        this.item = item;
    }

    @Override
    public final int getType() {
        return R.id.adapter_block_user_item_id;
    }

    @Override
    public final int hashCode() {
        return item.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return item.equals(o);
    }

    @Override
    public final void bindView(UserItemBinding binding1, List payloads) {
        UserItemBinding b = (UserItemBinding) binding1;
        b.nameView.setText(item.getUsername());
        // The summary joins gender, level and country in that order. For gender "F", level 7 and
        // country "BR" the text is "F, Level: 7, BR".
        b.infoView.setText(
                new StringBuilder().append(item.getGender()).append(", Level: ")
                        .append(item.getLevel()).append(", ")
                        .append(item.getCountry()).toString());
        SimpleDraweeView simpleDraweeView = b.avatarView;
        Photo photo = item.getProfile();
        // A user without a profile photo passes a null URL to the avatar view.
        String url = photo != null ? photo.getUrl() : null;
        simpleDraweeView.setImageURI(url);
    }

    @Override
    public final void unbindView(UserItemBinding binding) {
        // Nothing to release.
    }

    @Override
    public final UserItemBinding createBinding(LayoutInflater inflater, android.view.ViewGroup parent) {
        // The parent is cast to RecyclerView, so this item can only be inflated into a
        // RecyclerView; any other parent throws ClassCastException.
        return UserItemBinding.inflate(inflater, (RecyclerView) parent);
    }
}
