/*
 * Type that UploadInjectListener casts the activity component to before injecting an
 * UploadPostActivity.
 */
package app.story.posts2;

import com.torbenex.live.features.story.activity.UploadPostActivity;

public interface UploadPostEntryPoint
{
    void injectUploadPost(UploadPostActivity uploadPostActivity);
}
