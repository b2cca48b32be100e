/*
 * Turns a blocking query into a Flow that re-runs it whenever Room's invalidation tracker reports
 * a change to one of the given tables. An observer signals a channel, a coroutine on Room's query
 * or transaction executor runs the Callable once per signal, and the collector emits each result.
 */
package app.room.flow

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.util.concurrent.Callable

private class FlowCollectionTask<R>(
    private val inTransaction: Boolean,
    private val db: RoomDatabase,
    private val producer: FlowCollector<R?>,
    private val tableNames: Array<out String>,
    private val block: Callable<R?>
) {
    suspend fun run(scope: CoroutineScope) {
        // Conflated, so several invalidations during one running query collapse into a single
        // pending re-run.
        val invalidations = Channel<Unit>(Channel.CONFLATED)
        val observer = InvalidationObserver(invalidations, tableNames)
        invalidations.trySend(Unit) // initial signal to perform first query.
        val dispatcher = if (inTransaction) db.transactionDispatcher else db.queryDispatcher
        // Rendezvous means the next query waits until the collector has taken the previous result.
        val results = Channel<R?>(Channel.RENDEZVOUS)
        scope.launch(dispatcher) {
            // Registered inside the launched coroutine and removed in finally, so the observer
            // goes away when the loop is cancelled with the collector.
            db.invalidationTracker.addObserver(observer)
            try {
                for (unused in invalidations) {
                    val result = block.call()
                    results.send(result)
                }
            } finally {
                db.invalidationTracker.removeObserver(observer)
            }
        }
        producer.emitAll(results)
    }

    private class InvalidationObserver(
        private val channel: SendChannel<Unit>,
        tableNames: Array<out String>
    ) : InvalidationTracker.Observer(tableNames) {
        /**
         * Which tables changed is ignored, and trySend never suspends the tracker's thread.
         */
        override fun onInvalidated(tables: Set<String>) {
            channel.trySend(Unit)
        }
    }
}

// Room's query and transaction executors as coroutine dispatchers (Room keeps its own ones
// internal).
private val RoomDatabase.queryDispatcher get() = queryExecutor.asCoroutineDispatcher()

private val RoomDatabase.transactionDispatcher get() = transactionExecutor.asCoroutineDispatcher()

suspend fun <R> RoomDatabase.invoke(
    inTransaction: Boolean,
    tableNames: Array<out String>,
    block: Callable<R?>
): Flow<R?> = flow {
        // Ties the query loop's lifetime to this collection.
        coroutineScope {
            FlowCollectionTask(inTransaction, this@invoke, this@flow, tableNames, block).run(this)
        }
    }
