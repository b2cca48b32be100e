/*
 * Runs Hilt member injection for the hashtag posts screen the first time its context is available,
 * guarded by the injected flag on BaseHashtagActivity.
 */
package app.story.posts2;

import com.torbenex.live.features.story.activity.PostsWithHashtagActivity;

/**
 * Injection hook that BaseHashtagActivity passes to addOnContextAvailableListener. Its onContextAvailable injects the activity as a
 * PostsWithHashtagActivity.
 */
public final class HashtagInjectListener implements androidx.activity.contextaware.OnContextAvailableListener
{
    public final BaseHashtagActivity activity;

    @Override
    public final void onContextAvailable(android.content.Context context)
    {
        BaseHashtagActivity basePostActivity = activity;
        // The flag is set before injecting, so later callbacks skip injection. The casts require
        // the component to implement PostsActivityInjector and the activity to be a
        // PostsWithHashtagActivity.
        if (!basePostActivity.injected)
        {
            basePostActivity.injected = true;
            ((PostsActivityInjector) basePostActivity.generatedComponent()).inject(
                    (PostsWithHashtagActivity) basePostActivity);
        }
    }

    public HashtagInjectListener(BaseHashtagActivity basePostActivity)
    {
        activity = basePostActivity;
    }
}
