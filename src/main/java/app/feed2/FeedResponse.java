/*
 * Response carrying the feed lists: Gson fills stories from the JSON key posts and comments from
 * comments, and leaves either null when its key is absent.
 */
package app.feed2;

import com.google.gson.annotations.SerializedName;

import app.feed.Comment;
import app.feed.Post;
import app.remote.ApiResponse;

import java.util.List;

public final class FeedResponse extends ApiResponse {

   @SerializedName("posts")
   private List<Post> stories;

   @SerializedName("comments")
   private List<Comment> comments;

   public final List<Comment> getComments() {
      return this.comments;
   }

   public final List<Post> getStories() {
      return this.stories;
   }
}
