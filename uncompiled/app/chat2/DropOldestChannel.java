package app.chat2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

// LOCAL TEST ONLY (posts helper) - not to be committed
public final class DropOldestChannel<T> {
    public final MutableSharedFlow<T> messages = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public final void offer(T message) {
        messages.tryEmit(message);
    }
}
