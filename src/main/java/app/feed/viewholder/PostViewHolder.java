/*
 * Base RecyclerView holder for post rows whose root is a ConstraintLayout. Subclasses implement
 * bind and store the post in item so getItem can return it.
 */
package app.feed.viewholder;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.Post;

import hl.Intrinsics;

public abstract class PostViewHolder extends RecyclerView.ViewHolder {

    public Post item;

    public PostViewHolder(ConstraintLayout itemView) {
        super(itemView);
    }

    public final Post getItem() {
        Post _item = item;
        if (item == null) {
            // Throws UninitializedPropertyAccessException, naming "data", when no post has been
            // stored yet.
            Intrinsics.throwUninitializedPropertyAccessException("data");
        }

        return _item;
    }

    public abstract void bind(Post item);
}
