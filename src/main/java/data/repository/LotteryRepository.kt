/*
 * Runs both lottery operations through the remote service on the IO dispatcher, returning whatever
 * the remote call returns.
 */
package data.repository

import app.api.LotteryService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LotteryRepository(
    private val remote: LotteryService,
) : LotteryService {

    override suspend fun buyTickets(packId: Int) = withContext(Dispatchers.IO) {
        remote.buyTickets(packId)
    }

    override suspend fun lottery() = withContext(Dispatchers.IO) {
        remote.lottery()
    }

}
