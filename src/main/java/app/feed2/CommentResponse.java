package app.feed2;

import app.feed.Comment;
import app.remote.ApiResponse;

public final class CommentResponse extends ApiResponse {

   /**
    * Annotated "comment_v2"; comment stays null until set.
    */
   @lb.b_2("comment_v2")
   private Comment comment;

   public final Comment getComment() {
      return this.comment;
   }

   public final void setComment(Comment comment) {
      this.comment = comment;
   }
}
