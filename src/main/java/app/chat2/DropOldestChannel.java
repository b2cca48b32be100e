/*
 * Holds at most one undelivered message for collectors; when that slot is full, a new message
 * pushes out the waiting one.
 */
package app.chat2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class DropOldestChannel<T> {
    public final MutableSharedFlow messages = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public final void offer(T message) {
        // Never suspends; with no collector the message is lost, because replay is zero.
        messages.tryEmit(message);
    }
}
