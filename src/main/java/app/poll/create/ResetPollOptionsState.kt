/*
 * Grows the form's option list by one entry, leaving question and validation flags as they were.
 */
package app.poll.create

internal object ResetPollOptionsState : (CreatePollViewState) -> CreatePollViewState {
    override fun invoke(current: CreatePollViewState): CreatePollViewState {
        // Appends a new, empty option
        return current.copy(
            options = current.options + ""
        )
    }
}
