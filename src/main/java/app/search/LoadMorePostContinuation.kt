/*
 * Loads another page of search results and appends it to the stored people, story and hashtag-post
 * lists, sending Loading(true) before and Loading(false) after on eventChannel. A caught
 * SmartError emits an Error event and still reaches Loading(false).
 */
package app.search

import app.error.SmartError
import app.feed2.HashtagApiResponse
import app.comment.CommentState
import com.torbenex.live.features.story.search.viewmodels.SearchViewModel

suspend fun SearchViewModel.loadMorePost() {
    eventChannel.emit(CommentState.Loading(true))
    try {
        // A null result from searchPost leaves the store unchanged.
        repo.searchPost(query, searchType)?.let {
            // Copies of the current lists, extended with the loaded results
            val peoples = postStore.read { state -> state.peoples }.toMutableList()
            val cards = postStore.read { state -> state.stories }.toMutableList()
            // With no tagsState yet, the loaded tag posts start a fresh list.
            val tagsPosts = postStore.read { state -> state.tagsState?.posts }?.toMutableList() ?: mutableListOf()
            peoples.addAll(it.peoples)
            cards.addAll(it.posts)
            tagsPosts.addAll(it.tagsPosts?.posts ?: listOf())
            // The tag name is replaced by the loaded page's name, not kept from earlier pages.
            val tagName = it.tagsPosts?.name ?: ""
            postStore.update {
                it.copy(tagsState = HashtagApiResponse(tagName, tagsPosts))
            }
            postStore.update {
                it.copy(peoples = peoples)
            }
            // Stories grow by appending, so 10 stored plus 5 loaded gives 15.
            postStore.update(SetCardsAction(cards))
        }
    } catch (e: SmartError) {
        eventChannel.emit(CommentState.Error(e))
    }
    eventChannel.emit(CommentState.Loading(false))
}
