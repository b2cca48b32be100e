/*
 * Type that CommentInjectListener casts the activity component to before injecting a
 * CommentActivity.
 */
package app.story.posts2;

import com.torbenex.live.features.story.activity.CommentActivity;

public interface CommentEntryPoint
{
    void injectComment(CommentActivity commentActivity);
}
