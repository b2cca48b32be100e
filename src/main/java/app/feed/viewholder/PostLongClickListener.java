/*
 * Long-click listener that passes the holder's bound post and the pressed view to the listener's
 * onPostOptionsClick.
 */
package app.feed.viewholder;

import android.view.View;

import app.feed.Post;
import app.post.PostActionListener;

import hl.Intrinsics;

public final class PostLongClickListener implements View.OnLongClickListener {

    public final PostViewHolder2 holder;

    public PostLongClickListener(PostViewHolder2 holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        PostActionListener _ref = holder.listener;
        Post _ref2 = holder.getItem();
        Intrinsics.checkNotNullExpressionValue(view, "it");
        _ref.onPostOptionsClick(_ref2, view);
        // Returning true consumes the long press, so no ordinary click is delivered for the same
        // gesture.
        return true;
    }
}
