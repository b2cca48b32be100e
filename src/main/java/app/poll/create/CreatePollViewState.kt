/*
 * Poll form state: question, options starting as two blank strings, and validation flags.
 */
package app.poll.create

import com.airbnb.mvrx.MavericksState

data class CreatePollViewState(
    @JvmField val question: String = "",
    @JvmField val options: List<String> = List(2) { "" },
    val canCreatePoll: Boolean = false,
    val canAddMoreOptions: Boolean = true
) : MavericksState
