/*
 * Wraps a remote PostSearchService and forwards searchPost to it unchanged.
 */
package data.repository

import app.api.PostSearchService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchRepositoryImpl(
    private val remote: PostSearchService,
) : PostSearchService {
    /**
     * Runs the remote call on Dispatchers.IO, off the caller's dispatcher.
     */
    override suspend fun searchPost(query: String, type: String) = withContext(Dispatchers.IO) {
        remote.searchPost(query, type)
    }
}
