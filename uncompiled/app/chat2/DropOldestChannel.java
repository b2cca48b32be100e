package app.chat2;

import channels.BufferOverflow;
import flow.MutableStream;
import streams.Streams;

public final class DropOldestChannel<T> {
    /**
     * At most one message is buffered; a newer one replaces an unread one.
     */
    public final MutableStream messages = Streams.create(0, 1, BufferOverflow.DROP_OLDEST);

    public final void offer(T message) {
        messages.tryEmit(message);
    }
}
