/*
 * Entry point that the component is cast to, for injecting a PostsWithHashtagActivity.
 */
package app.story.posts2;

import com.torbenex.live.features.story.activity.PostsWithHashtagActivity;

public interface PostsActivityInjector {
    void inject(PostsWithHashtagActivity postsWithHashtagActivity);
}
