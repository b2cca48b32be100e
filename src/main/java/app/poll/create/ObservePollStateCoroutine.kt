/*
 * Recomputes the form's validation flags by handing an update function to the view model's
 * updateState; the flags come from the given arguments, not the state's own question and options.
 */
package app.poll.create

// Observe changes in question and options
internal object ObservePollStateCoroutine {

    suspend fun observe(
        viewModel: PollViewModel,
        question: String,
        options: List<String>
    ) {
        viewModel.updateState(
            ValidatePollStateUpdate(
                question,
                options
            )
        )
    }

    internal class ValidatePollStateUpdate(
        private val question: String,
        private val options: List<String>
    ) : (CreatePollViewState) -> CreatePollViewState {

        override fun invoke(current: CreatePollViewState): CreatePollViewState {
            // Needs a non-empty question and at least two non-empty options, e.g. ["a", "", "b"]
            // counts 2 and passes.
            val canCreatePoll = question.isNotEmpty() && options.filter {
                it.isNotEmpty()
            }.size >= 2

            // True while there are five or fewer options, so a sixth can still be added when five
            // exist.
            return current.copy(
                canCreatePoll = canCreatePoll,
                canAddMoreOptions = options.size <= 5
            )
        }
    }
}
