package app.util

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs an action on the main thread once [delayMillis] have passed without a newer action: each
 * call cancels the one still waiting. [job] is the waiting run, which a screen may cancel when it
 * stops.
 */
class Debouncer(private val delayMillis: Long) {

    private val scope = MainScope()

    @JvmField
    var job: Job? = null

    fun debounce(action: () -> Unit) {
        job?.cancel()
        job = scope.launch {
            delay(delayMillis)
            action()
        }
    }

    /** debounce under the name the chat fragment's Java listeners call it by. */
    fun execute(action: () -> Unit) = debounce(action)
}
