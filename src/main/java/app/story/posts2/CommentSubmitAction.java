/*
 * No-argument action that sends the comment input's current text to the CommentsViewModel as an
 * EnterRegularMode event.
 */
package app.story.posts2;

import com.torbenex.live.features.story.activity.CommentActivity;

import app.story.posts.CommentAction;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.ui.binding.CommentBinding;

public final class CommentSubmitAction extends Lambda implements Function0 {
    public final CommentActivity activity;

    public CommentSubmitAction(CommentActivity commentActivity) {
        super(0);
        this.activity = commentActivity;
    }

    @Override
    public final Object invoke() {
        CommentActivity commentActivity = this.activity;
        int i = CommentActivity.DEFAULT_CODE;
        // String.valueOf turns the Editable into a String at call time, so the event carries the
        // text as it is now, not a live view of the field.
        commentActivity.getStoryViewModel().handleEvent(new CommentAction.EnterRegularMode(String.valueOf(((CommentBinding) this.activity.getViews()).commentInputEditText.getText())));
        return Unit.INSTANCE;
    }
}
