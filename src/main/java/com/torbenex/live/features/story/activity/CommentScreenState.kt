package com.torbenex.live.features.story.activity

import app.chat2.DropOldestChannel
import app.feed.Post
import app.story.posts.CommentsViewModel
import event.UiEvent
import kotlinx.coroutines.flow.Flow
import viewmodel.BaseStateViewModel

/**
 * Shows the post the opening screen handed over (if any) while its comments load; with no post
 * the state keeps its empty one until LoadPostComment delivers it. The comments themselves are
 * loaded by the screen, by storyId.
 */
fun CommentsViewModel.initStory(post: Post?, storyId: String) {
    if (post != null) {
        updateState { state -> state.copy(post = post) }
    }
}

/** The one-shot events a view model sends to its screen (its event channel). */
val <VE : UiEvent> BaseStateViewModel<*, *, VE>.viewEvents: DropOldestChannel<VE>
    get() = mutableState

/** The channel's events as a flow, for collecting in the screen's lifecycle scope. */
@Suppress("UNCHECKED_CAST")
val <T> DropOldestChannel<T>.flow: Flow<T>
    get() = messages as Flow<T>
