/*
 * Sends a poll to the repository and emits Loading, Success or Failure events, ending with
 * Loading(false) after success or a caught SmartError.
 */
package app.poll.create

import app.error.SmartError
import app.poll.Poll

internal suspend fun PollViewModel.createPoll(question: String, options: List<String>) {
    mutableState.offer(PollEvent.Loading(true))
    try {
        val response = repo.createPoll(Poll(question, options))
        // A null response still emits Success, carrying a null post.
        mutableState.offer(PollEvent.Success(response?.post))
    } catch (e: SmartError) {
        mutableState.offer(PollEvent.Failure(e))
    }
    mutableState.offer(PollEvent.Loading(false))
}
