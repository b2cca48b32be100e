/*
 * Runs Hilt member injection for the comment screen once its context is available, using the
 * injected flag on BaseCommentActivity as a guard.
 */
package app.story.posts2;

import com.torbenex.live.features.story.activity.CommentActivity;

/**
 * Injection hook that BaseCommentActivity passes to addOnContextAvailableListener. Its onContextAvailable injects the activity as a
 * CommentActivity.
 */
public final class CommentInjectListener implements androidx.activity.contextaware.OnContextAvailableListener
{
    public final BaseCommentActivity activity;

    @Override
    public final void onContextAvailable(android.content.Context context)
    {
        BaseCommentActivity basePostActivity = activity;
        // The flag is checked and set before injecting, so a repeated callback does nothing. Both
        // casts require the component to implement CommentEntryPoint and the activity to be a
        // CommentActivity; otherwise a ClassCastException is thrown.
        if (!basePostActivity.injected)
        {
            basePostActivity.injected = true;
            ((CommentEntryPoint) basePostActivity.generatedComponent()).injectComment((CommentActivity) basePostActivity);
        }
    }

    public CommentInjectListener(BaseCommentActivity basePostActivity)
    {
        activity = basePostActivity;
    }
}
