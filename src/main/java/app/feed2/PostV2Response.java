package app.feed2;

import app.feed.Post;
import app.remote.ApiResponse;

public final class PostV2Response extends ApiResponse {

   /**
    * Annotated "post_v2"; no setter, so post stays null until populated.
    */
   @lb.b_2("post_v2")
   private Post post;

   public final Post getPost() {
      return this.post;
   }
}
