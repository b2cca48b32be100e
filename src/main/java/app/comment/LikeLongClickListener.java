/*
 * Holds a controller and a comment for a like button's long press. The press goes to the
 * controller's static onCommentLongClick together with the view, and that result is the consumed
 * flag. The constructor takes the controller first.
 */
package app.comment;

import android.view.View;

import app.feed.Comment;

import com.torbenex.live.features.story.PostDetailsController;

public final class LikeLongClickListener implements View.OnLongClickListener {

    public final Comment comment;

    public final PostDetailsController controller;

    public LikeLongClickListener(
        PostDetailsController controller,
        Comment comment) {
        this.controller = controller;
        this.comment = comment;
    }

    @Override
    public final boolean onLongClick(View view) {
        return PostDetailsController.onCommentLongClick(controller, comment, view);
    }
}
