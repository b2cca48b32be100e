/*
 * Response for a hashtag query. Gson maps the JSON key stories to posts and hashtag to tagsPosts,
 * while peoples is matched by its own field name.
 */
package app.feed2;

import com.google.gson.annotations.SerializedName;

import app.feed.Post;
import app.holder.EmptyListHolder;
import app.model3.User2;
import app.remote.ApiResponse;
import hl.i_2;

import java.util.ArrayList;
import java.util.List;

public final class HashtagResponse extends ApiResponse {

   private List<User2> peoples = new ArrayList<>();

   @SerializedName("stories")
   private List<Post> posts;

   @SerializedName("hashtag")
   private HashtagApiResponse tagsPosts;

   /**
    * When Gson uses this no-argument constructor, posts starts empty and peoples gets its empty
    * list from the field initializer. Both therefore stay non-null if their keys are missing from
    * the JSON.
    */
   public HashtagResponse() {
      // Reads the static list so that EmptyListHolder is initialized.
      List<Object> emptyList = EmptyListHolder.items;
      // tagsPosts stays null unless the hashtag key is present or setTagsPosts is called.
      tagsPosts = null;
      posts = new ArrayList<>();
   }

   public final List<User2> getPeoples() {
      return this.peoples;
   }

   public final List<Post> getPosts() {
      return this.posts;
   }

   public final HashtagApiResponse getTagsPosts() {
      return this.tagsPosts;
   }

   public final void setPeoples(List<User2> peoples) {
      i_2.f(peoples, "<set-?>");
      this.peoples = peoples;
   }

   public final void setPosts(List<Post> posts) {
      i_2.f(posts, "<set-?>");
      this.posts = posts;
   }

   public final void setTagsPosts(HashtagApiResponse tagsPosts) {
      this.tagsPosts = tagsPosts;
   }
}
