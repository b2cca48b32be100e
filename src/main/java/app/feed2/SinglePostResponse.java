/*
 * Response carrying one Post, read from the JSON key post.
 */
package app.feed2;

import app.feed.Post;
import app.remote.ApiResponse;

public final class SinglePostResponse extends ApiResponse {

   private Post post;

   public final Post getPost() {
      return this.post;
   }
}
