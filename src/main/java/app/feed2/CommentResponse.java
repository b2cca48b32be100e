/*
 * Response carrying one Comment, which Gson reads from the JSON key comment_v2; setComment can
 * replace it later.
 */
package app.feed2;

import com.google.gson.annotations.SerializedName;

import app.feed.Comment;
import app.remote.ApiResponse;

public final class CommentResponse extends ApiResponse {

   @SerializedName("comment_v2")
   private Comment comment;

   public final Comment getComment() {
      return this.comment;
   }

   public final void setComment(Comment comment) {
      this.comment = comment;
   }
}
