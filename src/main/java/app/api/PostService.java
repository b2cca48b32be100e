/*
 * Declares feed calls as Kotlin suspend functions. These cover posts, comments, reactions, poll
 * votes, hashtags and mentions. Each returns Object, which is either the result or the suspension
 * marker, with the typed result delivered to the trailing Continuation. Lists of posts, comments
 * and replies are requested page by page.
 */
package app.api;

import java.util.List;

import app.comment2.CommentMentions;
import app.feed2.FeedResponse;
import app.feed2.HashtagResponse;
import app.feed2.PostReactionsResponse;
import app.feed2.ReactionData;
import app.hashtag.Hashtag;
import kotlin.coroutines.Continuation;
import app.model3.User2;
import app.feed.Comment;
import app.feed.Post;
import app.remote.ApiResponse;
import models.PostRequest;

public interface PostService {
    Object uploadPost(PostRequest postRequest, Continuation<? super Post> continuation);

    /**
     * Posts are loaded one page at a time for a category; callers track the page count.
     */
    Object loadPosts(int page, String category, Continuation<? super List<Post>> continuation);

    Object loadPost(String feedId, Continuation<? super Post> continuation);

    Object sendCommentReaction(String feedId, String commentId, String type, Continuation<? super ReactionData> continuation);

    /**
     * Voting resumes with the whole updated Post, so callers can replace their copy with it.
     */
    Object voteAtPoll(String postId, int option, Continuation<? super Post> continuation);

    /**
     * Post and comment reactions both resume with ReactionData, keyed by a type string.
     */
    Object sendReaction(String postId, String type, Continuation<? super ReactionData> continuation);

    Object loadWhoReacted(String postId, Continuation<? super PostReactionsResponse> continuation);

    /**
     * Lists who voted for a single poll option, identified by its option id.
     */
    Object loadVoterVotedAt(String postId, int optionId, Continuation<? super PostReactionsResponse> continuation);

    Object loadCommentReactions(String postId, String commentId, Continuation<? super PostReactionsResponse> continuation);

    /**
     * Comment text and mentions travel together in one CommentMentions object.
     */
    Object addPostComment(String feedId, CommentMentions commentMentions, Continuation<? super Comment> continuation);

    Object deleteComment(String postId, String commentId, Continuation<? super ApiResponse> continuation);

    Object deletePost(String postId, Continuation<? super ApiResponse> continuation);

    /**
     * Comments and their replies are both paged and both resume with FeedResponse.
     */
    Object loadComments(String postId, int page, Continuation<? super FeedResponse> continuation);

    Object loadCommentReplies(String commentId, int page, Continuation<? super FeedResponse> continuation);

    Object loadHashTagPosts(int page, String hashtag, String category, Continuation<? super List<Post>> continuation);

    /**
     * A reply needs both the post id and the parent comment id.
     */
    Object replyComment(String postId, String commentId, CommentMentions commentMentions, Continuation<? super Comment> continuation);

    Object searchFor(String hashtag, Continuation<? super HashtagResponse> continuation);

    Object loadHashTags(String hashtag, Continuation<? super List<Hashtag>> continuation);

    /**
     * Takes no arguments and resumes with the users that can be mentioned.
     */
    Object loadMentionUser(Continuation<? super List<User2>> continuation);
}
