package app.poll.create

import app.state.ViewState

/**
 * Starts with two empty options, the minimum that must be filled to create.
 */
internal data class CreatePollViewState(
    val question: String = "",
    val options: List<String> = List(2) { "" },
    val canCreatePoll: Boolean = false,
    val canAddMoreOptions: Boolean = true
) : ViewState
