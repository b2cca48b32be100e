/*
 * Replaces one option's text by position, yielding a new list of the same size; an index outside
 * the list changes nothing, and validation flags are not recomputed.
 */
package app.poll.create

internal class UpdatePollOptionState(
    private val value: String,
    private val index: Int
) : (CreatePollViewState) -> CreatePollViewState {

    override fun invoke(current: CreatePollViewState): CreatePollViewState {
        val options = current.options.mapIndexed { index, option ->
            if (index == this.index) {
                value
            } else {
                option
            }
        }
        return current.copy(options = options)
    }
}
