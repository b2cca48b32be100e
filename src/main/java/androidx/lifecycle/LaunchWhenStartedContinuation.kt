/*
 * Suspends the caller, moves to the immediate main dispatcher, and runs the block only once the
 * scope's lifecycle is at least STARTED.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun LifecycleCoroutineScope.launchWhenStarted(block: suspend CoroutineScope.() -> Unit) {
  withContext(Dispatchers.Main.immediate) {
    lifecycle.whenStateAtLeast(Lifecycle.State.STARTED, block)
  }
}
