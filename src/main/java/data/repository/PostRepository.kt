/*
 * Wraps a PostService so that each post, comment, reaction, hashtag and poll call runs on the IO
 * dispatcher rather than in the caller's context. Each method passes its arguments unchanged to
 * the same-named method of the wrapped service inside withContext(Dispatchers.IO). It then
 * suspends until that call finishes and returns its result as is. The wrapped instance is the only
 * state, and no call depends on another, so the methods may be called in any order. Nothing here
 * catches exceptions, so failures from the wrapped service reach the caller unchanged.
 */
package data.repository

import app.api.PostService
import app.comment2.CommentMentions
import app.feed.Comment
import app.feed.Post
import app.feed2.FeedResponse
import app.feed2.HashtagResponse
import app.feed2.PostReactionsResponse
import app.feed2.ReactionData
import app.hashtag.Hashtag
import app.model3.User2
import app.remote.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.PostRequest

/**
 * Because this class implements the interface it wraps, it can stand in wherever a PostService is
 * expected; passing another PostRepository as remote would only add a second dispatcher switch.
 */
class PostRepository(private val remote: PostService): PostService {
   override suspend fun addPostComment(postId: String, comment: CommentMentions): Comment {
      // withContext returns the block's last value, so the wrapped call's result becomes this
      // method's result; a cancelled caller gets a CancellationException instead.
      return   withContext(Dispatchers.IO){
            remote.addPostComment(postId, comment)
         }
   }

   override suspend fun deleteComment(postId: String, commentId: String): ApiResponse {
      return  withContext(Dispatchers.IO){
            remote.deleteComment(postId, commentId)
         }
   }

   override suspend fun deletePost(postId: String): ApiResponse {
       return  withContext(Dispatchers.IO){
            remote.deletePost(postId)
         }
   }

   override suspend fun loadCommentReactions(
      postId: String,
      commentId: String
   ): PostReactionsResponse {
   return  withContext(Dispatchers.IO){
            remote.loadCommentReactions(postId, commentId)
         }
   }

   override suspend fun loadCommentReplies(
      commentId: String,
      page: Int
   ): FeedResponse {
      return  withContext(Dispatchers.IO){
            remote.loadCommentReplies(commentId, page)
         }
   }

   override suspend fun loadComments(postId: String, page: Int): FeedResponse {
      return  withContext(Dispatchers.IO){
            remote.loadComments(postId, page)
         }
   }

   /**
    * lastId is forwarded alongside page untouched; how the two combine for paging is decided by
    * the wrapped service.
    */
   override suspend fun loadHashTagPosts(
      page: Int,
      tag: String,
      lastId: String
   ): List<Post> {
      return  withContext(Dispatchers.IO){
            remote.loadHashTagPosts(page, tag, lastId)
         }
   }

   override suspend fun loadHashTags(query: String): List<Hashtag> {
      return  withContext(Dispatchers.IO){
            remote.loadHashTags(query)
         }
   }

   override suspend fun loadMentionUser(): List<User2> {
      return  withContext(Dispatchers.IO){
            remote.loadMentionUser()
         }
   }

   override suspend fun loadPost(postId: String): Post {
      return  withContext(Dispatchers.IO){
            remote.loadPost(postId)
         }
   }

   override suspend fun loadPosts(page: Int, userId: String): List<Post> {
      return  withContext(Dispatchers.IO){
            remote.loadPosts(page, userId)
         }
   }

   override suspend fun loadVoterVotedAt(
      postId: String,
      page: Int
   ): PostReactionsResponse {
      return  withContext(Dispatchers.IO){
            remote.loadVoterVotedAt(postId, page)
         }
   }

   override suspend fun loadWhoReacted(postId: String): PostReactionsResponse {
      return  withContext(Dispatchers.IO){
            remote.loadWhoReacted(postId)
         }
   }

   /**
    * Unlike addPostComment, the reply text travels as a separate content string next to the
    * mentions object.
    */
   override suspend fun replyComment(
      commentId: String,
      content: String,
       mentions: CommentMentions
   ): Comment {
      return  withContext(Dispatchers.IO){
            remote.replyComment(commentId, content, mentions)
         }
   }

   override suspend fun searchFor(query: String): HashtagResponse {
      return  withContext(Dispatchers.IO){
            remote.searchFor(query)
         }
   }

   override suspend fun sendCommentReaction(
      postId: String,
      commentId: String,
      reactionType: String
   ): ReactionData {
      return  withContext(Dispatchers.IO){
            remote.sendCommentReaction(postId, commentId, reactionType)
         }
   }

   override suspend fun sendReaction(postId: String, reactionType: String): ReactionData {
      return  withContext(Dispatchers.IO){
            remote.sendReaction(postId, reactionType)
         }
   }

   override suspend fun uploadPost(request: PostRequest): Post {
      return  withContext(Dispatchers.IO){
            remote.uploadPost(request)
         }
   }

   /**
    * optionIndex is forwarded without a range check, and the updated Post is handed straight back.
    */
   override suspend fun voteAtPoll(postId: String, optionIndex: Int): Post {
      return  withContext(Dispatchers.IO){
            remote.voteAtPoll(postId, optionIndex)
         }
   }

}
