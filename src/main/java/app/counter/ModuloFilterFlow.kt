/*
 * Lets a Long through only when it is an exact multiple of the timer's intervalMs, which is read
 * again for every value, so a changed interval takes effect at once.
 */
package app.counter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ModuloFilterFlow(
    private val upstream: Flow<Long>,
    private val gate: CountUpTimer
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(ModuloFilterCollector(collector, gate))
    }

    private class ModuloFilterCollector(
        private val downstream: FlowCollector<Long>,
        private val gate: CountUpTimer
    ) : FlowCollector<Long> {
        override suspend fun emit(value: Long) {
            // With intervalMs 1000, 900 is dropped and 1000 passes.
            if (value % gate.intervalMs == 0L) {
                downstream.emit(value)
            }
        }
    }
}
