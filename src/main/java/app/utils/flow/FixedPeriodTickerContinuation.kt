/*
 * Sends Unit on the producer's channel after initialDelay, then waits period after each send
 * completes.
 */
package app.utils.flow

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

private suspend operator fun ProducerScope<Unit>.invoke(initialDelay: Long, period: Long) {
    delay(initialDelay)
    while (true) {
        channel.send(Unit)
        delay(period)
    }
}
