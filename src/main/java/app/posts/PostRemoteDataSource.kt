/*
 * Forwards each post, comment, reaction, hashtag, poll and mention request to the injected service
 * and hands back the response body or one field taken from it. Every method follows the same path:
 * it builds a header map holding the current session token as a bearer credential plus a fixed
 * version name, runs the service call synchronously with execute() inside the inherited
 * safeApiCall, and unwraps the result with a safe call so that a null from safeApiCall stays null
 * for the caller. The token is read again on every request, so a token saved in the session store
 * is used from the next call on. The methods share no state beyond the two constructor fields and
 * need no call order.
 */
package app.posts

import app.comment2.CommentMentions
import app.api.PostService as PostDataSource
import app.feed.Comment
import app.feed.Post
import app.feed2.FeedResponse
import app.feed2.HashtagResponse
import app.feed2.PostReactionsResponse
import app.feed2.ReactionData
import app.hashtag.Hashtag
import app.model3.User2
import app.remote.ApiResponse
import app.remote.BaseRemoteDataSource
import chat.model.ChatScoreMessage
import models.PostRequest
import session.SessionStore

/**
 * The session store supplies the token and the service performs the requests; the class keeps no
 * other state, so each method can be called on its own.
 */
class PostRemoteDataSource(
    private val pref: SessionStore,
    private val service: PostService
): BaseRemoteDataSource(), PostDataSource
{
    // The service method used here is addStoryComment, so the same id is called a post here and a
    // story in the service; the Comment is taken from the response's comment field.
    override suspend fun addPostComment(
        postId: String,
        data: CommentMentions
    ): Comment? = safeApiCall {
        service.addStoryComment(
            postId, hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13"),
            data
        ).execute()
    }?.comment

    // The service response is returned whole rather than unwrapped to a single field.
    override suspend fun deleteComment(postId: String, commentId: String): ApiResponse?
    = safeApiCall()
    {
        service.deleteComment(
            postId, commentId,
            hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13")
        ).execute()
    }

    override suspend fun deletePost(id: String): ApiResponse?
            = safeApiCall()
    {
        service.deletePost(
            id,
            hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13"),
        ).execute()
    }


    // This method is not part of PostDataSource, and its return type is inferred from safeApiCall
    // and the likePost response, so changing the service signature changes what callers receive.
    suspend fun likePost(postId: String)
    = safeApiCall()
    {
        service.likePost(
            postId,
            hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13")
        ).execute()
    }

    override suspend fun loadCommentReactions(
        storyId: String,
        commentId: String
    ): PostReactionsResponse? = safeApiCall {
        service.loadCommentReactions(
            storyId, commentId,
            hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13"),
        ).execute()
    }

    override suspend fun loadCommentReplies(commentId: String, page: Int): FeedResponse?
    = safeApiCall()
    {
        service.loadCommentReplies(
            commentId, page,
            hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13")
        ).execute()
    }

    override suspend fun loadComments(postId: String, page: Int): FeedResponse?
    = safeApiCall()
    {
        service.loadComments(
            postId, page,
            hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13")
        ).execute()
    }

    // The headers go first here, before page, hashTag and type, because each call follows its own
    // service signature rather than a shared argument order.
    override suspend fun loadHashTagPosts(page: Int, hashTag: String, type: String): List<Post>?
    = safeApiCall()
    {
        service.searchBy(
            hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13"),
            page, hashTag, type
        ).execute()
    }?.stories

    // The query is sent as-is and only the hashtags list is kept from the response.
    override suspend fun loadHashTags(query: String): List<Hashtag>? = safeApiCall {
        service.loadHashTags(
            hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13"),
            query
        ).execute()
    }?.hashtags

    // This takes no query or page, so each call fetches the same user list for the current token.
    override suspend fun loadMentionUser(): List<User2>? = safeApiCall {
        service.loadMentionUser(hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13")).execute()
    }?.users

    // The post is fetched through loadSingleStory and unwrapped from the post field.
    override suspend fun loadPost(storyId: String): Post? = safeApiCall {
        service.loadSingleStory(storyId,
            hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13")).execute()
    }?.post

    override suspend fun loadPosts(page: Int, type: String): List<Post>? = safeApiCall {
        service.loadPosts(
            hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13"),
            page, type
        ).execute()
    }?.stories

    // optionId picks the poll option whose voters are listed; the same reactions response type as
    // loadWhoReacted is returned.
    override suspend fun loadVoterVotedAt(
        postId: String,
        optionId: Int
    ): PostReactionsResponse? = safeApiCall {
        service.loadVoterVotedAt(
            postId, optionId,
            hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13"),
        ).execute()
    }

    override suspend fun loadWhoReacted(storyId: String): PostReactionsResponse? = safeApiCall {
        service.loadWhoReacted(
            storyId,
            hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13"),
        ).execute()
    }

    override suspend fun replyComment(postId: String, commentId: String, data: CommentMentions): Comment?
    = safeApiCall()
    {
        service.replyComment(
            postId, commentId,
            hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13"),
            data
        ).execute()
    }?.comment

    override suspend fun searchFor(query: String): HashtagResponse? = safeApiCall {
        service.searchFor(
            query,
            hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13")
        ).execute()
    }

   // The reaction type is sent as the third argument of a ChatScoreMessage, with its first two
   // fields null, as the request body.
   override suspend fun sendCommentReaction(postId: String, commentId: String, reactType: String): ReactionData?
    = safeApiCall()
    {
            service.sendCommentReaction(
                postId, commentId,
                hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13"),
                ChatScoreMessage(null, null, reactType)
            ).execute()
    }


    // The request body matches the one in sendCommentReaction but is sent without a comment id, so
    // the reaction goes on the post itself.
    override suspend fun sendReaction(postId: String, reactType: String): ReactionData?
    = safeApiCall()
    {
        service.sendReaction(
            postId,
            hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13"),
            ChatScoreMessage(null, null, reactType)
        ).execute()
    }

    // The post returned by the service is unwrapped from the post field.
    override suspend fun uploadPost(data: PostRequest): Post? = safeApiCall {
        service.uploadPost(
            hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13"),
            data
        ).execute()
    }?.post

    // The post from the vote response's post field is returned, so callers get the post as the
    // server sent it back after the vote.
    override suspend fun voteAtPoll(postId: String, optionId: Int): Post? = safeApiCall {
        service.voteAtPoll(postId,
            optionId,
            hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13")).execute()
    }?.post

}
