/*
 * Declares the Retrofit API for posts, comments, reactions, poll votes and searches. Each method
 * returns a Call that sends nothing until the caller executes or enqueues it. Every method also
 * takes a string map, which callers must build for each request. Paths are relative to the
 * Retrofit instance's base URL.
 */
package app.posts

import chat.model.ChatScoreMessage
import app.comment2.CommentMentions
import app.feed2.CommentResponse
import app.feed2.FeedResponse
import app.feed2.HashtagResponse
import app.feed2.PostReactionsResponse
import app.feed2.ReactionData
import app.feed2.SinglePostResponse
import app.hashtag.HashTagsResponse
import app.chat.model.MentionUserResponse
import app.model3.EmptyRecord
import models.PostRequest
import app.remote.ApiResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
// Each map below holds the Authorization and VersionName headers, so it goes out as headers.
import retrofit2.http.HeaderMap as QueryMap

interface PostService {

    /**
     * Sends the PostRequest as the JSON body and reads back a SinglePostResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("posts")
    fun uploadPost(
        @QueryMap queryMap: Map<String, String>, @Body requestBody: PostRequest
    ): Call<SinglePostResponse>

    @DELETE("posts/{id}")
    fun deletePost(
        @Path("id") id: String, @QueryMap queryMap: Map<String, String>
    ): Call<EmptyRecord>

    @GET("posts/{id}")
    @Headers("Content-Type: application/json")
    fun loadSingleStory(
        @Path("id") id: String, @QueryMap queryMap: Map<String, String>
    ): Call<SinglePostResponse>

    /**
     * PUT with no body. Retrofit percent-encodes postId into the path, so reserved characters in
     * it are escaped.
     */
    @PUT("posts/{post_id}/options/{id}")
    fun voteAtPoll(
        @Path("post_id", encoded = false) postId: String,
        @Path("id") id: Int,
        @QueryMap map: Map<String, String>,
    ): Call<SinglePostResponse>

    /**
     * Kotlin callers that omit type send type=react. Java callers must pass it, since Kotlin
     * interface defaults are not visible to them.
     */
    @GET("posts/{post_id}/who_reacted")
    fun loadWhoReacted(
        @Path("post_id", encoded = false) postId: String,
        @QueryMap map: Map<String, String>,
        @Query("type") type: String = "react"
    ): Call<PostReactionsResponse>

    @GET("posts/{post_id}/options/{option_id}/option_users")
    fun loadVoterVotedAt(
        @Path("post_id", encoded = false) postId: String,
        @Path("option_id") optionId: Int,
        @QueryMap map: Map<String, String>,
    ): Call<PostReactionsResponse>

    /**
     * postId is inserted without percent-encoding, so it must already be path-safe. page goes out
     * as a query parameter.
     */
    @GET("posts/{post_id}/comments")
    fun loadComments(
        @Path("post_id", encoded = true) postId: String,
        @Query("page") page: Int,
        @QueryMap queryMap: Map<String, String>
    ): Call<FeedResponse>

    @GET("posts/{post_id}/comments")
    fun loadCommentReplies(
        @Path("post_id", encoded = true) postId: String,
        @Query("page") page: Int,
        @QueryMap params: Map<String, String>
    ): Call<FeedResponse>

    /**
     * Page and feed type both go out as query parameters. For example, loadPosts(map, 2, "all")
     * requests posts?page=2&type=all.
     */
    @GET("posts")
    fun loadPosts(
        @QueryMap map: Map<String, String>,
        @Query("page") page: Int,
        @Query("type") type: String
    ): Call<FeedResponse>

    @Headers("Content-Type: application/json")
    @POST("posts/{post_id}/comments")
    fun addStoryComment(
        @Path("post_id", encoded = true) postId: String,
        @QueryMap params: Map<String, String>,
        @Body metadata: CommentMentions
    ): Call<CommentResponse>

    /**
     * This method has no Content-Type annotation, so the CommentMentions body goes out with
     * whatever content type the converter sets.
     */
    @POST("posts/{post_id}/comments/{id}/create_reply_comment")
    fun replyComment(
        @Path("post_id", encoded = true) postId: String,
        @Path("id") id: String,
        @QueryMap queryMap: Map<String, String>,
        @Body params: CommentMentions
    ): Call<CommentResponse>

    @DELETE("posts/{post_id}/comments/{id}")
    @Headers("Content-Type: application/json")
    fun deleteComment(
        @Path("post_id", encoded = true) postId: String,
        @Path("id") id: String,
        @QueryMap params: Map<String, String>
    ): Call<ApiResponse>

    @GET("posts/{post_id}/comments/{id}/comment_reactions")
    fun loadCommentReactions(
        @Path("post_id") postId: String,
        @Path("id") id: String,
        @QueryMap map: Map<String, String>,
    ): Call<PostReactionsResponse>

    /**
     * Both path ids are unencoded. The ChatScoreMessage body is the same body type that
     * sendReaction posts for a whole post.
     */
    @POST("posts/{post_id}/comments/{id}/react")
    fun sendCommentReaction(
        @Path("post_id", encoded = true) postId: String,
        @Path("id", encoded = true) id: String,
        @QueryMap map: Map<String, String>,
        @Body metadata: ChatScoreMessage
    ): Call<ReactionData>

    @POST("posts/{post_id}/likes")
    fun likePost(
        @Path("post_id", encoded = true) postId: String,
        @QueryMap queryMap: Map<String, String>
    ): Call<ReactionData>


    @POST("posts/{post_id}/react")
    fun sendReaction(
        @Path("post_id", encoded = true) postId: String,
        @QueryMap map: Map<String, String>,
        @Body metadata: ChatScoreMessage
    ): Call<ReactionData>

    /**
     * Retrofit percent-encodes the query text, so raw search text with spaces or # can be passed
     * as is.
     */
    @GET("posts/search_posts")
    fun searchFor(
        @Query("query") query: String, @QueryMap queryMap: Map<String, String>
    ): Call<HashtagResponse>

    @GET("posts/get_hashtags")
    fun loadHashTags(
        @QueryMap queryMap: Map<String, String>, @Query("query") query: String
    ): Call<HashTagsResponse>

    /**
     * Adds page, query and type to the URL. Unlike searchFor, it returns a paged FeedResponse.
     */
    @GET("posts/search_captions")
    fun searchBy(
        @QueryMap queryMap: Map<String, String>,
        @Query("page") page: Int,
        @Query("query") query: String,
        @Query("type") type: String
    ): Call<FeedResponse>

    @GET("posts/mention_users")
    fun loadMentionUser(@QueryMap params: Map<String, String>): Call<MentionUserResponse>
}
