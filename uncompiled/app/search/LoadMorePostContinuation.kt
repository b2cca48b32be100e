package app.search

import app.error.SmartError
import app.search2.HashtagState
import app.state.Value
import com.torbenex.live.features.story.search.viewmodels.SearchViewModel

suspend fun SearchViewModel.loadMorePost() {
    eventChannel.emit(Value.Loading(true))
    try {
        // A null result leaves every list as it was.
        repo.searchPost(query, searchType)?.let {
            // Copies of the current lists, extended with the loaded results
            val peoples = events3.read { state -> state.peoples }.toMutableList()
            val cards = events3.read { state -> state.stories }.toMutableList()
            val tagsPosts = events3.read { state -> state.tagsState?.posts }?.toMutableList() ?: mutableListOf()
            peoples.addAll(it.peoples)
            cards.addAll(it.posts)
            tagsPosts.addAll(it.tagsPosts?.posts ?: listOf())
            // Without tag results the name becomes empty, while earlier tag posts are kept.
            val tagName = it.tagsPosts?.name ?: ""
            events3.update {
                it.copy(tagsState = HashtagState(tagName, tagsPosts))
            }
            events3.update {
                it.copy(peoples = peoples)
            }
            events3.update(SetCardsAction(cards))
        }
    } catch (e: SmartError) {
        eventChannel.emit(Value.Error(e))
    }
    // Runs after success or a SmartError, clearing the loading flag either way.
    eventChannel.emit(Value.Loading(false))
}
