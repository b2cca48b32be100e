/*
 * Replaces the question text, keeping options and flags; validation flags are not recomputed here.
 */
package app.poll.create

internal class UpdatePollQuestionState(
    private val question: String
) : (CreatePollViewState) -> CreatePollViewState {
    override fun invoke(current: CreatePollViewState): CreatePollViewState {
        return current.copy(question = this.question)
    }
}
