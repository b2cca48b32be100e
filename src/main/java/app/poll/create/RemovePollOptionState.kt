/*
 * Drops the option at a given position from the form state; an out-of-range index leaves the list
 * unchanged.
 */
package app.poll.create

internal class RemovePollOptionState(
    private val index: Int
) : (CreatePollViewState) -> CreatePollViewState {

    override fun invoke(
        current: CreatePollViewState,
    ): CreatePollViewState {
        return current.copy(
            options = current.options.filterIndexed { index, _ ->
                index != this.index
            }
        )
    }
}
