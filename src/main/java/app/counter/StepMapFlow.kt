/*
 * Turns each gated tick into the timer's running count, moving it forward by a tenth of intervalMs
 * per tick and emitting the new total.
 */
package app.counter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StepMapFlow(
    private val upstream: GatedFlow,
    private val gate: CountUpTimer
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(StepMapCollector(collector, gate))
    }

    private class StepMapCollector(
        private val downstream: FlowCollector<Long>,
        private val gate: CountUpTimer
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // addAndGet returns the updated count: with intervalMs 1000 each tick adds 100, so ten
            // ticks reach 1000.
            val next = gate.count.addAndGet(gate.intervalMs / 10)
            downstream.emit(next)
        }
    }
}
