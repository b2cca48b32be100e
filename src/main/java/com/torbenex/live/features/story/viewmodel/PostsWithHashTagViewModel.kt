/*
 * Loads pages of posts for a hashtag and sends reactions to posts, reporting progress and failures
 * through one shared flow of CommentState values. loadHashTagPosts asks the repository for one
 * page, merges it into the store's publicPosts list and then moves the page counter forward.
 * sendReaction posts a reaction and adjusts the matching post held in the store. Both emit
 * Loading(true) before the repository call and Error when a SmartError is caught.
 */
package com.torbenex.live.features.story.viewmodel

import app.error.SmartError
import app.feed2.ReactionData
import event.UiEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import data.repository.PostRepository
import session.SessionStore
import app.comment.CommentState
import app.search2.PostState
import app.search2.PostStore
import viewmodel.BaseViewModel

class PostsWithHashTagViewModel(
    val stateStore: PostStore<PostState>,
    val repository: PostRepository,
    pref: SessionStore
) : BaseViewModel<UiEvent>() {

    private val _errorChannel = MutableSharedFlow<CommentState>()
    /**
     * Index of the next page to request; it advances only after a load succeeds, so a failed load
     * asks for the same page again.
     */
    private var page = 0

    val eventFlow = _errorChannel.asSharedFlow()

    fun loadHashTagPosts(hashTag: String, type: String, firstRequest: Boolean) {
        viewModelScope.launch {
            try {
                // A first request restarts at page 0 and clears the list below, so it replaces
                // results instead of appending; after pages 0 and 1 load, a later call requests
                // page 2.
                page = if (firstRequest) 0 else page
                _errorChannel.emit(CommentState.Loading(true))

                val posts = repository.loadHashTagPosts(page, hashTag, type)

                val currentPost = stateStore.read { it.publicPosts }.toMutableList()
                if (firstRequest) currentPost.clear()
                // A null result adds nothing, yet the page still advances.
                posts?.let { currentPost.addAll(it.toMutableList()) }
                stateStore.update {
                    it.copy(publicPosts = currentPost)
                }
                page++
            } catch (err: SmartError) {
                _errorChannel.emit(CommentState.Error(err))
            }
            _errorChannel.emit(CommentState.Loading(false))
        }
    }

    fun sendReaction(
        postId: String,
        reactType: String,
        onLoading: (Boolean) -> Unit,
        onResult: (ReactionData?) -> Unit
    ) {
        viewModelScope.launch {
            var reactionData: ReactionData? = null
            _errorChannel.emit(CommentState.Loading(true))
            try {
                reactionData = repository.sendReaction(postId, reactType)
                val currentPost = stateStore.read { it.publicPosts }
                // The post is no longer in the list: stop without further updates
                val post = currentPost.find { it.id == postId } ?: return@launch
                // Liked adds one to the count and stores the returned reactions; otherwise the
                // count drops by one and own reactions are cleared.
                if (reactionData.liked) {
                    post.reactionCount = post.reactionCount + 1
                    post.ownReactions = reactionData.ownReactions
                } else {
                    post.reactionCount = post.reactionCount - 1
                    post.ownReactions = null
                }
            } catch (err: SmartError) {
                _errorChannel.emit(CommentState.Error(err))
            }
            _errorChannel.emit(CommentState.Loading(false))
            // The callback gets null when the repository call threw a SmartError.
            onResult(reactionData)
        }
    }
}
