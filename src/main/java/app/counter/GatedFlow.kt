/*
 * Passes upstream ticks on only while the timer's running flag reads true; ticks that arrive while
 * it is false are dropped, not buffered, so a pause loses them instead of delaying them.
 */
package app.counter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GatedFlow(
    private val upstream: Flow<Unit>,
    private val gate: CountUpTimer
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(GatedCollector(collector, gate))
    }

    private class GatedCollector(
        private val downstream: FlowCollector<Unit>,
        private val gate: CountUpTimer
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            if (gate.running.get()) {
                downstream.emit(value)
            }
        }
    }
}
