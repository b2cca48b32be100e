package com.torbenex.live.features.story.fragments

import app.feed.Post

class OwnPostCommentCollector(val ownPostFragment: OwnPostFragment, val post: Post) {
    // Replaces the own post that has the same id with the updated one.
    suspend fun collect(){
        ownPostFragment.viewModel.state.update { state ->
            val newListOwnFeed = state.ownPosts.map {
                // If no post matches the id, the list keeps its contents and order unchanged.
                if(it.id==post.id) post else it
            }
            state.copy(ownPosts=newListOwnFeed)
        }
    }

}
