/*
 * Reaction state for an item. It holds the caller's own reaction from own_reaction, a liked flag,
 * per-key counts from reactions_count, a total from reaction_count and an optional comment.
 */
package app.feed2;

import com.google.gson.annotations.SerializedName;

import app.feed.Comment;
import app.model3.OwnReaction;
import app.remote.ApiResponse;
import hl.i_2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ReactionData extends ApiResponse {

   @SerializedName("own_reaction")
   private OwnReaction ownReactions;
   /**
    * liked and comment carry no SerializedName, so Gson matches them by their field names.
    */
   private boolean liked;

   @SerializedName("reactions_count")
   private Map<String, Integer> reactionCounts = new LinkedHashMap<String, Integer>();

   private Comment comment;

   @SerializedName("reaction_count")
   private int reactionCount;

   public final Comment getComment() {
      return this.comment;
   }

   public final boolean getLiked() {
      return this.liked;
   }

   public final OwnReaction getOwnReactions() {
      return this.ownReactions;
   }

   public final int getReactionCount() {
      return this.reactionCount;
   }

   public final Map<String, Integer> getReactionCounts() {
      return this.reactionCounts;
   }

   public final void setComment(Comment comment) {
      this.comment = comment;
   }

   public final void setOwnReactions(OwnReaction ownReactions) {
      this.ownReactions = ownReactions;
   }

   public final void setReactionCount(int reactionCount) {
      this.reactionCount = reactionCount;
   }

   public final void setReactionCounts(Map<String, Integer> reactionCounts) {
      i_2.f(reactionCounts, "<set-?>");
      this.reactionCounts = reactionCounts;
   }
}
