/*
 * Declares the member-injection entry point that takes a PostFragment.
 */
package app.story;

import com.torbenex.live.features.story.fragments.PostFragment;

public interface PostFragmentComponent {
    void injectPostFragment(PostFragment postFragment);
}
