/*
 * Holds the signed-in user's own posts and turns each UI request into a coroutine in
 * viewModelScope. The methods hand results back through callbacks instead of returning them. Post
 * data is read from the injected PostStore. Reaction failures go out as one-shot events on
 * events4, which the screen reads as eventFlow.
 */
package com.torbenex.live.features.story.viewmodel

import app.comment.CommentState
import app.error.SmartError
import app.feed.Post
import app.feed2.PostReactionsResponse
import app.feed2.ReactionData
import app.remote.ApiResponse
import app.story.posts.DeletePostCoroutine
import app.story.posts.LoadVoterVotedAtCoroutine
import app.story.posts.LoadWhoReactedCoroutine
import app.story.posts.voteAtPoll as voteAtPollTask
import app.search2.PostState
import app.search2.PostStore
import app.story.posts.LoadPostsCoroutine2
import data.repository.PostRepository
import event.UiEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import session.SessionStore
import viewmodel.BaseViewModel

class OwnPostViewModel(val state: PostStore<PostState>,
                       val repository:PostRepository,
                       pref: SessionStore
) : BaseViewModel<UiEvent>()
{
    var pageCounter =0
    /**
     * A default Channel has no buffer, so send suspends until a collector of eventFlow takes the
     * event, and receiveAsFlow hands each event to only one collector.
     */
    val events4 = Channel<UiEvent>()
    val eventFlow: Flow<UiEvent> = events4.receiveAsFlow()

    init{
        viewModelScope.launch {
            LoadPostsCoroutine2(this@OwnPostViewModel,"own_post")
        }
    }
    /**
     * Sets fields directly on the own post whose id matches, changing its count by exactly one: a
     * count of 4 becomes 5 when the reply says liked and 3 when it does not.
     */
    fun  sendReaction(postId:String ,reactType:String,onLikedChanged:(Boolean)->Unit,onReacted:(ReactionData?)->Unit){
        viewModelScope.launch{
            var reactionData:ReactionData? = null
            try {
                reactionData= repository.sendReaction(postId, reactType) as ReactionData
                // If the id is no longer in ownPosts, return@launch ends the coroutine here, so
                // onReacted is never called for that request.
                val post = state.read{ it.ownPosts }.find { it.id == postId } ?: return@launch
                // The count is adjusted locally instead of taken from the response.
                if(reactionData.liked){
                    post.reactionCount =post.reactionCount+1
                    post.ownReactions=reactionData.ownReactions
                }else {
                    post.reactionCount =post.reactionCount-1
                    post.ownReactions=null
                }

            } catch (error: SmartError) {
                // After a SmartError the post is left untouched, and onReacted below still runs,
                // receiving null.
                events4.send(CommentState.Error(error))
            }

            onReacted(reactionData)
        }


    }

    /** Loads the next page of the signed-in user's posts of this type. */
    fun loadOwnPosts(type: String) {
        // Each call launches and invokes a fresh LoadPostsCoroutine2, and nothing here cancels an
        // earlier load of the same type.
        viewModelScope.launch { LoadPostsCoroutine2(this@OwnPostViewModel, type)() }
    }

    /** Loads who voted for a poll option. */
    fun loadVoterVotedAt(
        onLoading: (Boolean) -> Unit,
        postId: String,
        optionId: Int,
        onResult: (PostReactionsResponse?, SmartError?) -> Unit
    ) {
        viewModelScope.launch { LoadVoterVotedAtCoroutine(onLoading, this@OwnPostViewModel, postId, optionId, onResult)() }
    }

    /** Votes for a poll option; onResult gets the updated post, or null. */
    fun voteAtPoll(pollId: String, optionIndex: Int, onResult: (Post?) -> Unit) {
        viewModelScope.launch { voteAtPollTask(pollId, optionIndex, onResult) }
    }

    /** Loads who reacted to a post. */
    fun loadWhoReacted(
        onLoading: (Boolean) -> Unit,
        postId: String,
        onResult: (PostReactionsResponse?, SmartError?) -> Unit
    ) {
        viewModelScope.launch { LoadWhoReactedCoroutine(onLoading, this@OwnPostViewModel, postId, onResult)() }
    }

    /** Deletes one of the user's posts; onResult runs only on success. */
    fun deletePostCoroutineScope(onLoading: (Boolean) -> Unit, postId: String, onResult: (ApiResponse) -> Unit) {
        viewModelScope.launch { DeletePostCoroutine(onLoading, this@OwnPostViewModel, postId, onResult)() }
    }
}
