/*
 * Immutable value types for comment and reaction requests, each a final class nested in the
 * abstract CommentAction. Code tells the requests apart by their subclass, since the base type
 * carries no data. Each subclass stores its constructor arguments in public final fields and
 * builds toString, hashCode and equals from those fields, comparing them in declaration order with
 * Kotlin's null-safe Intrinsics.areEqual. The @NotNull marks are not checked anywhere here. A null
 * passed into such a field makes that class's hashCode throw NullPointerException, while equals
 * still works.
 */
package app.story.posts;

import app.comment2.CommentMentions;
import app.feed.Comment;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Declares no members, so each nested subclass holds everything its request needs.
 */
public abstract class CommentAction {

  public static final class EnterRegularMode extends CommentAction {
    /**
     * The only field, and it may be null.
     */
    @Nullable public final String text;

    public EnterRegularMode(@Nullable final String text) {
      this.text = text;
    }

    @NotNull
    @Override
    public final String toString() {
      return "EnterRegularMode(text=" + text + ')';
    }

    @Override
    public final int hashCode() {
      // A null text hashes to 0, and areEqual counts two nulls as equal, so two instances with
      // null text are equal and share a hash.
      if (text == null) return 0;
      return text.hashCode();
    }

    @Override
    public final boolean equals(final @Nullable Object obj) {
      if (this == obj) {
        return true;
      }

      if (!(obj instanceof EnterRegularMode)) {
        return false;
      }

      EnterRegularMode that = (EnterRegularMode) obj;

      // Intrinsics.areEqual returns true when both sides are null and otherwise calls equals on
      // the first, so a null text never throws here.
      if (!Intrinsics.areEqual(text, that.text)) {
        return false;
      }

      return true;
    }
  }

  public static final class EnterReplyMode extends CommentAction {
    /**
     * The only nullable field here; the hash maps null to 0 to match equals treating two nulls as
     * equal.
     */
    @Nullable public final Comment parentComment;
    @NotNull public final Comment comment;
    @NotNull public final String text;

    public EnterReplyMode(@Nullable final Comment parentComment, @NotNull final Comment comment, @NotNull final String text) {
      this.parentComment = parentComment;
      this.comment = comment;
      this.text = text;
    }

    @NotNull
    @Override
    public final String toString() {
      return "EnterReplyMode(parentComment=" + parentComment + ", comment=" + comment + ", text=" + text + ')';
    }

    @Override
    public final int hashCode() {
      // The hash is (parent*31 + comment)*31 + text, and int overflow wraps silently. For example,
      // a null parent (0), a comment hashing to 1 and text "b" (98) give (0*31+1)*31+98 = 129.
      return ((((parentComment == null ? 0 : parentComment.hashCode()) * 31) + comment.hashCode()) * 31) + text.hashCode();
    }

    @Override
    public final boolean equals(final @Nullable Object obj) {
      if (this == obj) {
        return true;
      }

      if (!(obj instanceof EnterReplyMode)) {
        return false;
      }

      EnterReplyMode that = (EnterReplyMode) obj;

      // Fields are checked in the same order they feed the hash, and the first mismatch returns
      // false.
      if (!Intrinsics.areEqual(parentComment, that.parentComment)) {
        return false;
      }

      if (!Intrinsics.areEqual(comment, that.comment)) {
        return false;
      }

      if (!Intrinsics.areEqual(text, that.text)) {
        return false;
      }

      return true;
    }
  }

  public static final class SendComment extends CommentAction {
    @NotNull public final CommentMentions commentBody;
    @NotNull public final String postId;

    public SendComment(@NotNull final CommentMentions commentBody, @NotNull final String postId) {
      this.commentBody = commentBody;
      this.postId = postId;
    }

    @NotNull
    @Override
    public final String toString() {
      return "SendComment(commentBody=" + commentBody + ", postId=" + postId + ')';
    }

    @Override
    public final int hashCode() {
      // The body hash times 31 plus the postId hash. A body hashing to 2 with postId "a" (97)
      // gives 2*31+97 = 159. A null in either field throws here.
      return (commentBody.hashCode() * 31) + postId.hashCode();
    }

    @Override
    public final boolean equals(final @Nullable Object obj) {
      if (this == obj) {
        return true;
      }

      if (!(obj instanceof SendComment)) {
        return false;
      }

      SendComment that = (SendComment) obj;

      if (!Intrinsics.areEqual(commentBody, that.commentBody)) {
        return false;
      }

      if (!Intrinsics.areEqual(postId, that.postId)) {
        return false;
      }

      return true;
    }
  }

  /**
   * Compared by type alone, so every ReplyComment equals every other one.
   */
  public static final class ReplyComment extends CommentAction {
    @NotNull public final CommentMentions commentBody;
    @NotNull public final String postId;
    @NotNull public final String commentId;

    public ReplyComment(@NotNull final CommentMentions commentBody, @NotNull final String postId, @NotNull final String commentId) {
      this.commentBody = commentBody;
      this.postId = postId;
      this.commentId = commentId;
    }


    @NotNull
    @Override
    public final String toString() {
      return "ReplyComment(commentBody=" + commentBody + ", postId=" + postId + ", commentId=" + commentId + ")";
    }

    // Always throws NullPointerException.
    @Override
    public final int hashCode() {
      throw new NullPointerException();
    }

    @Override
    public final boolean equals(final @Nullable Object obj) {
      if (this == obj) {
        return true;
      }

      if (!(obj instanceof ReplyComment)) {
        return false;
      }

      return true;
    }
  }

  public static final class LoadPostComment extends CommentAction {
    @NotNull public final String postId;

    public LoadPostComment(@NotNull final String postId) {
      this.postId = postId;
    }

    @NotNull
    @Override
    public final String toString() {
      return "LoadPostComment(postId=" + postId + ')';
    }

    @Override
    public final int hashCode() {
      // The hash is just the postId string's hash. It therefore equals the hash of a
      // LoadCommentReplies whose commentId is the same string, but the instanceof check in equals
      // keeps the two apart.
      return postId.hashCode();
    }

    @Override
    public final boolean equals(final @Nullable Object obj) {
      if (this == obj) {
        return true;
      }

      // The instanceof check rejects every other CommentAction subclass, even one whose fields
      // hold the same strings.
      if (!(obj instanceof LoadPostComment)) {
        return false;
      }

      LoadPostComment that = (LoadPostComment) obj;

      if (!Intrinsics.areEqual(postId, that.postId)) {
        return false;
      }

      return true;
    }
  }

  public static final class LoadCommentReplies extends CommentAction {
    @NotNull public final String commentId;

    public LoadCommentReplies(@NotNull final String commentId) {
      this.commentId = commentId;
    }

    @NotNull
    @Override
    public final String toString() {
      return "LoadCommentReplies(commentId=" + commentId + ')';
    }

    @Override
    public final int hashCode() {
      // Same scheme as LoadPostComment: the commentId's own hash, with equals rejecting other
      // types.
      return commentId.hashCode();
    }

    @Override
    public final boolean equals(final @Nullable Object obj) {
      if (this == obj) {
        return true;
      }

      if (!(obj instanceof LoadCommentReplies)) {
        return false;
      }

      LoadCommentReplies that = (LoadCommentReplies) obj;

      if (!Intrinsics.areEqual(commentId, that.commentId)) {
        return false;
      }

      return true;
    }
  }

  public static final class LoadCommentReaction extends CommentAction {
    @NotNull public final String storyId;
    @NotNull public final String commentId;

    public LoadCommentReaction(@NotNull final String storyId, @NotNull final String commentId) {
      this.storyId = storyId;
      this.commentId = commentId;
    }

    @NotNull
    @Override
    public final String toString() {
      return "LoadCommentReaction(storyId=" + storyId + ", commentId=" + commentId + ')';
    }

    @Override
    public final int hashCode() {
      // storyId "a" (97) and commentId "b" (98) give 97*31+98 = 3105. A SendStoryReaction built
      // from the same two strings gets the same hash but is never equal, because of the instanceof
      // check.
      return (storyId.hashCode() * 31) + commentId.hashCode();
    }

    @Override
    public final boolean equals(final @Nullable Object obj) {
      if (this == obj) {
        return true;
      }

      if (!(obj instanceof LoadCommentReaction)) {
        return false;
      }

      LoadCommentReaction that = (LoadCommentReaction) obj;

      if (!Intrinsics.areEqual(storyId, that.storyId)) {
        return false;
      }

      if (!Intrinsics.areEqual(commentId, that.commentId)) {
        return false;
      }

      return true;
    }
  }

  public static final class SendStoryReaction extends CommentAction {
    @NotNull public final String storyId;
    @NotNull public final String reactionType;

    public SendStoryReaction(@NotNull final String storyId, @NotNull final String reactionType) {
      this.storyId = storyId;
      this.reactionType = reactionType;
    }

    @NotNull
    @Override
    public final String toString() {
      return "SendStoryReaction(storyId=" + storyId + ", reactionType=" + reactionType + ')';
    }

    @Override
    public final int hashCode() {
      // storyId hash times 31 plus reactionType hash, the same shape as LoadCommentReaction.
      return (storyId.hashCode() * 31) + reactionType.hashCode();
    }

    @Override
    public final boolean equals(final @Nullable Object obj) {
      if (this == obj) {
        return true;
      }

      if (!(obj instanceof SendStoryReaction)) {
        return false;
      }

      SendStoryReaction that = (SendStoryReaction) obj;

      if (!Intrinsics.areEqual(storyId, that.storyId)) {
        return false;
      }

      if (!Intrinsics.areEqual(reactionType, that.reactionType)) {
        return false;
      }

      return true;
    }
  }

  public static final class SendCommentReaction extends CommentAction {
    @NotNull public final String storyId;
    @NotNull public final String commentId;
    @NotNull public final String reactionType;

    public SendCommentReaction(@NotNull final String storyId, @NotNull final String commentId, @NotNull final String reactionType) {
      this.storyId = storyId;
      this.commentId = commentId;
      this.reactionType = reactionType;
    }

    @NotNull
    @Override
    public final String toString() {
      return "SendCommentReaction(storyId=" + storyId + ", commentId=" + commentId + ", reactionType=" + reactionType + ')';
    }

    @Override
    public final int hashCode() {
      // Folds three hashes with 31 as the multiplier. "a", "b" and "c" give (97*31+98)*31+99 =
      // 3105*31+99 = 96354.
      return ((((storyId.hashCode() * 31) + commentId.hashCode()) * 31) + reactionType.hashCode());
    }

    @Override
    public final boolean equals(final @Nullable Object obj) {
      if (this == obj) {
        return true;
      }

      if (!(obj instanceof SendCommentReaction)) {
        return false;
      }

      SendCommentReaction that = (SendCommentReaction) obj;

      if (!Intrinsics.areEqual(storyId, that.storyId)) {
        return false;
      }

      if (!Intrinsics.areEqual(commentId, that.commentId)) {
        return false;
      }

      if (!Intrinsics.areEqual(reactionType, that.reactionType)) {
        return false;
      }

      return true;
    }
  }

  public static final class DeleteComment extends CommentAction {
    @NotNull public final Comment comment;

    public DeleteComment(@NotNull final Comment comment) {
      this.comment = comment;
    }

    @NotNull
    @Override
    public final String toString() {
      return "DeleteComment(comment=" + comment + ')';
    }

    @Override
    public final int hashCode() {
      // Delegates to Comment's hashCode, so the equality of two deletes depends entirely on how
      // Comment defines equals.
      return comment.hashCode();
    }

    @Override
    public final boolean equals(final @Nullable Object obj) {
      if (this == obj) {
        return true;
      }

      if (!(obj instanceof DeleteComment)) {
        return false;
      }

      DeleteComment that = (DeleteComment) obj;

      if (!Intrinsics.areEqual(comment, that.comment)) {
        return false;
      }

      return true;
    }
  }
}
