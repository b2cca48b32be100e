package app.feed2;

import app.feed.Comment;
import app.feed.Post;
import app.remote.ApiResponse;

import java.util.List;

public final class FeedResponse extends ApiResponse {

   /**
    * Both lists have no default and stay null unless populated.
    */
   @lb.b_2("posts")
   private List<Post> stories;

   @lb.b_2("comments")
   private List<Comment> comments;

   public final List<Comment> getComments() {
      return this.comments;
   }

   public final List<Post> getStories() {
      return this.stories;
   }
}
