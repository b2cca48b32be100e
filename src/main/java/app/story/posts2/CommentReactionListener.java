/*
 * Reaction-popup listener that turns a picked reaction into a SendStoryReaction event for the
 * story that the comment screen belongs to.
 */
package app.story.posts2;

import com.torbenex.live.features.story.activity.CommentActivity;

import app.story.posts.CommentAction;
import app.story.posts.CommentsViewModel;

import jvminternal.Intrinsics;

import stories.ReactionPopup;

public final class CommentReactionListener implements ReactionPopup.ReactionListener {
    public final CommentActivity activity;

    public CommentReactionListener(CommentActivity commentActivity) {
        this.activity = commentActivity;
    }

    @Override
    public final void onReactionSelected(String reactType, String itemId) {
        Intrinsics.checkNotNullParameter(reactType, "reactType");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        CommentActivity commentActivity = this.activity;
        int i = CommentActivity.DEFAULT_CODE;
        // Only reactType goes into the event. itemId is checked for null but not forwarded,
        // because the event targets the activity's storyId.
        CommentsViewModel storyViewModel = commentActivity.getStoryViewModel();
        String str = this.activity.storyId;
        // If storyId is unset, no event is sent and the call ends in
        // throwUninitializedPropertyAccessException and throw null.
        if (str != null) {
            storyViewModel.handleEvent(new CommentAction.SendStoryReaction(str, reactType));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("storyId");
            throw null;
        }
    }
}
