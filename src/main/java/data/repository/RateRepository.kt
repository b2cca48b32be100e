/*
 * Wraps a RateService in the same way, moving each rating call onto Dispatchers.IO and returning
 * the remote's result unchanged.
 */
package data.repository

import app.api.RateService
import app.model.types.UserType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @description 评价仓库
 */
class RateRepository(private val remote : RateService) : RateService {

    override suspend fun createRate(id: String, score: Int, type: UserType, title: String?, content: String?, image: String?) = withContext(Dispatchers.IO) {
        remote.createRate(id, score, type, title, content, image)
    }

    override suspend fun getRate(type: UserType, id: String) = withContext(Dispatchers.IO) {
        remote.getRate(type, id)
    }

    /**
     * A null type and the page number go to the remote untouched, so filtering and page numbering
     * are set there.
     */
    override suspend fun getRates(type: UserType?, id: String, page: Int) = withContext(Dispatchers.IO) {
        remote.getRates(type, id, page)
    }

    override suspend fun deleteReview(id: String) = withContext(Dispatchers.IO) {
        remote.deleteReview(id)
    }

}
