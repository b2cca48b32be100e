/*
 * Holds a controller and a comment for a reply row's long press. The press is forwarded, with the
 * view, to the controller's static onReplyClickFromParent, and that result is returned as the
 * consumed flag.
 */
package app.comment;

import android.view.View;

import app.feed.Comment;

import com.torbenex.live.features.story.PostDetailsController;

public final class ReplyItemLongClickListener implements View.OnLongClickListener {

    public final Comment comment;

    public final PostDetailsController controller;

    public ReplyItemLongClickListener(
        PostDetailsController controller,
        Comment comment) {
        this.controller = controller;
        this.comment = comment;
    }

    @Override
    public final boolean onLongClick(View view) {
        return PostDetailsController.onReplyClickFromParent(controller, comment, view);
    }
}
