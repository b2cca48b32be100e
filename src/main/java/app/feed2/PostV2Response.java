/*
 * Response carrying one Post, which Gson reads from the JSON key post_v2.
 */
package app.feed2;

import com.google.gson.annotations.SerializedName;

import app.feed.Post;
import app.remote.ApiResponse;

public final class PostV2Response extends ApiResponse {

   @SerializedName("post_v2")
   private Post post;

   public final Post getPost() {
      return this.post;
   }
}
