/*
 * Holds one mention row's binding and its click callback, with the binding's RelativeLayout root
 * registered as the item view; MentionAdapter creates and fills these holders.
 */
package participant;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AvatarItemBinding;

import app.model3.User2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class MentionViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public final AvatarItemBinding binding;
    public final Function1<User2, Unit> onClick;

    public MentionViewHolder(AvatarItemBinding avatarItemBinding, Function1<? super User2, Unit> onClick) {
        super((RelativeLayout) avatarItemBinding.rootView);
        this.binding = avatarItemBinding;
        this.onClick = (Function1<User2, Unit>) onClick;
    }
}
