package search;

import app.feed.Post;

/**
 * Clicks on search result rows: a person opens the profile, a hashtag its posts, a post its
 * comments.
 */
public interface SearchItemClickListener {
    void openProfile(String id);

    void openHashtagPosts(String hashtag);

    void onCommentSelected(Post post);
}
