/*
 * Callbacks a post row uses to report user actions to its host: post, menu, options and share
 * clicks, "see more" by position, tag and username taps, and picking or clearing a reaction tied
 * to a poll option.
 */
package app.post;

import android.view.View;

import app.feed.Post;
import app.feed.PollOption;

public interface PostActionListener {
    void onEmptyAction();

    void onPostClick(Post post);

    void onPostIdSelected(String str);

    void onPostMenuClick(int i, View view, Post post);

    void onSeeMoreClicked(int i);

    void onPostOptionsClick(Post post, View view);

    void onPostShareClick(Post post);

    void onReactionCleared(Post post, PollOption option);

    void onReactionPicked(Post post, PollOption option);

    void onTagClick(String str);

    void onUsernameClick(String str);
}
