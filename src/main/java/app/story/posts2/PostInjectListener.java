/*
 * Runs Hilt member injection for the post screen the first time its context is available, guarded
 * by the injected flag on BasePostActivity.
 */
package app.story.posts2;

import com.torbenex.live.features.story.activity.PostActivity;

/**
 * Injection hook that BasePostActivity passes to addOnContextAvailableListener. Its onContextAvailable injects the activity as a
 * PostActivity.
 */
public final class PostInjectListener implements androidx.activity.contextaware.OnContextAvailableListener
{
    public final BasePostActivity activity;

    @Override
    public final void onContextAvailable(android.content.Context context)
    {
        BasePostActivity basePostActivity = activity;
        // The flag is set before injecting, so repeated callbacks do nothing. The casts require
        // the component to implement PostActivityInjector and the activity to be a PostActivity.
        if (!basePostActivity.injected)
        {
            basePostActivity.injected = true;
            ((PostActivityInjector) basePostActivity.generatedComponent()).inject((PostActivity) basePostActivity);
        }
    }

    public PostInjectListener(BasePostActivity basePostActivity)
    {
        activity = basePostActivity;
    }
}
