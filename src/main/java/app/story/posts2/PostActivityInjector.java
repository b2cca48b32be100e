/*
 * Entry point that the component is cast to, for injecting a PostActivity.
 */
package app.story.posts2;

import com.torbenex.live.features.story.activity.PostActivity;

public interface PostActivityInjector {
    void inject(PostActivity postActivity);
}
