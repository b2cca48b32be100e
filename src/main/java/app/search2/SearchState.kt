package app.search2

import app.model3.SearchResult

/**
 * The query typed in the post search and, once the request returns, its results.
 */
data class SearchState(
    @JvmField val query: String = "",
    @JvmField val searchResult: SearchResult? = null
)
