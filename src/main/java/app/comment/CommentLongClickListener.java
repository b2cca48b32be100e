/*
 * Wraps one comment, a reply and the controller as a row's long click listener. A long press
 * passes all three, with the pressed view, to the controller's static onReplyParentLongClick, and
 * the listener returns that call's result as the consumed flag.
 */
package app.comment;

import android.view.View;

import app.feed.Comment;

import com.torbenex.live.features.story.PostDetailsController;

public final class CommentLongClickListener implements View.OnLongClickListener {

    public final Comment comment, reply;

    public final PostDetailsController controller;

    public CommentLongClickListener(
        Comment comment,
        Comment reply,
        PostDetailsController controller) {
        this.comment = comment;
        this.reply = reply;
        this.controller = controller;
    }

    @Override
    public final boolean onLongClick(View view) {
        return PostDetailsController.onReplyParentLongClick(comment, reply, controller, view);
    }
}
