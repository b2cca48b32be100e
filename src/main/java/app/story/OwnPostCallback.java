/*
 * Callback that receives the OwnPostFragment on which an own post was selected.
 */
package app.story;

import com.torbenex.live.features.story.fragments.OwnPostFragment;

public interface OwnPostCallback {
    void onOwnPostSelected(OwnPostFragment own_post_fragment);
}
