/*
 * Passes poll creation to the remote service on the IO dispatcher and returns its result
 * unchanged.
 */
package data.repository

import app.api.PollService
import app.poll.Poll
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PollRepository(
    private val remote: PollService,
) : PollService {

    override suspend fun createPoll(poll: Poll) = withContext(Dispatchers.IO) {
        remote.createPoll(poll)
    }

}
