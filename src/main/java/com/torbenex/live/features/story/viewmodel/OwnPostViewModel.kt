package com.torbenex.live.features.story.viewmodel

import app.comment.CommentState
import app.error.SmartError
import app.feed2.ReactionData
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
    val events4 = Channel<UiEvent>()
    val eventFlow: Flow<UiEvent> = events4.receiveAsFlow()

    init{
        viewModelScope.launch {
            LoadPostsCoroutine2(this@OwnPostViewModel,"own_post")()
        }
    }
    fun  sendReaction(postId:String ,reactType:String,onLikedChanged:(Boolean)->Unit,onReacted:(ReactionData?)->Unit){
        viewModelScope.launch{
            var reactionData:ReactionData? = null
            try {
                reactionData= repository.sendReaction(postId, reactType) as ReactionData
                // If the post is no longer in the own list, the coroutine returns here and
                // onReacted is not called.
                val post = state.read{ it.ownPosts }.find { it.id == postId } ?: return@launch
                // The count is adjusted locally instead of taken from the response.
                if(reactionData.liked){
                    // A like raises the count by one and an unlike lowers it by one, so 4 becomes
                    // 5 or 3.
                    post.reactionCount =post.reactionCount+1
                    post.ownReactions=reactionData.ownReactions
                }else {
                    post.reactionCount =post.reactionCount-1
                    post.ownReactions=null
                }

            } catch (error: SmartError) {
                // Channel() is rendezvous, so send waits until eventFlow is collected.
                events4.send(CommentState.Error(error))
            }

            // Also runs after a SmartError, then with null.
            onReacted(reactionData)
        }


    }
}
