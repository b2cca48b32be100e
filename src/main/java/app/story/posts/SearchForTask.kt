/*
 * Runs a search and writes the query and its results into the post view model's state. The work is
 * bracketed by Loading events on the errors channel.
 */
package app.story.posts

import app.comment.CommentState
import app.error.SmartError
import app.search2.PostState
import app.model3.PeopleResult
import app.model3.PostsResult
import app.model3.SearchResult
import app.search2.SearchState
import com.torbenex.live.features.story.viewmodel.PostViewModel

class SearchForTask(
    private val viewModel: PostViewModel,
    private val query: String
) {

    private class SetSearchQueryReducer(private val query: String) : (PostState) -> PostState {
        override fun invoke(state: PostState): PostState = state.copy(searchState = SearchState(query = query))
    }

    private class SetSearchResultsReducer(private val result: SearchResult) : (PostState) -> PostState {
        override fun invoke(state: PostState): PostState {
            return state.copy(
                searchState = state.searchState.copy(searchResult = result)
            )
        }
    }

    suspend operator fun invoke() {
        viewModel.errors.send(CommentState.Loading(true))
        // A fresh SearchState holding only the query replaces the previous one before the request,
        // which clears any earlier result.
        viewModel.state.update(SetSearchQueryReducer(query))
        try {
            // A null response leaves the search state with the query set and no result.
            viewModel.repository.searchFor(query)?.let {
                viewModel.state.update(
                    SetSearchResultsReducer(SearchResult(PeopleResult(query, it.peoples), it.tagsPosts, PostsResult(query, it.posts)))
                )
            }
        } catch (e: SmartError) {
            // After the Error event, Loading(false) is still sent.
            viewModel.errors.send(CommentState.Error(e))
        }
        viewModel.errors.send(CommentState.Loading(false))
    }
}
