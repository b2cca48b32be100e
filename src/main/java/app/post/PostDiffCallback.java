/*
 * Tells AsyncListDiffer how to compare two lists of posts. areItemsTheSame pairs old and new rows
 * by id hash, and areContentsTheSame decides whether a paired row must be rebound.
 */
package app.post;

import androidx.recyclerview.widget.DiffUtil;

import app.feed.Post;

import java.util.Objects;

public final class PostDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        Post post = (Post) obj;
        Post post2 = (Post) obj2;
        // Only these ten fields are compared, so a change in any other Post field leaves the row
        // unbound; Objects.equals makes two null values count as equal.
        return Objects.equals(post.getContent(), post2.getContent()) && post.getLikes() == post2.getLikes() && post.getReactionCount() == post2.getReactionCount() && Objects.equals(post.getVotes_for(), post2.getVotes_for()) && Objects.equals(post.getImages(), post2.getImages()) && Objects.equals(post.getUser(), post2.getUser()) && Objects.equals(post.getOptions(), post2.getOptions()) && post.getComment_count() == post2.getComment_count() && Objects.equals(post.getOwnReactions(), post2.getOwnReactions()) && Objects.equals(post.getReactionCounts(), post2.getReactionCounts());
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        Post post = (Post) obj;
        Post post2 = (Post) obj2;
        // Posts match when the hash codes of their ids match.
        String str = post.getId();
        // A null id is treated as hash 0, so two posts that both lack an id pair up as the same
        // row.
        long hashCode = str != null ? str.hashCode() : 0;
        String str2 = post2.getId();
        return hashCode == (str2 != null ? str2.hashCode() : 0);
    }
}
