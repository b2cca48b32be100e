/*
 * Runs Hilt member injection for the upload screen the first time its context is available,
 * guarded by the injected flag on BaseUploadActivity.
 */
package app.story.posts2;

import com.torbenex.live.features.story.activity.UploadPostActivity;

/**
 * Injection hook that BaseUploadActivity passes to addOnContextAvailableListener. Its onContextAvailable injects the activity as an
 * UploadPostActivity.
 */
public final class UploadInjectListener implements androidx.activity.contextaware.OnContextAvailableListener
{
    public final BaseUploadActivity activity;

    @Override
    public final void onContextAvailable(android.content.Context context)
    {
        BaseUploadActivity basePostActivity = activity;
        if (!basePostActivity.injected)
        {
            // The flag is set first, so a repeated callback skips injection. The casts require the
            // component to implement UploadPostEntryPoint and the activity to be an
            // UploadPostActivity.
            basePostActivity.injected = true;
            ((UploadPostEntryPoint) basePostActivity.generatedComponent()).injectUploadPost(
                    (UploadPostActivity) basePostActivity);
        }
    }

    public UploadInjectListener(BaseUploadActivity basePostActivity)
    {
        activity = basePostActivity;
    }
}
