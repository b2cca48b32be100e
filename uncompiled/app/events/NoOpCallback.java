package app.events;

import app.dispatch.Event;
import app.dispatch.EventCallback;

public final class NoOpCallback implements EventCallback {
    /**
     * The class holds no state, so this single instance is shared.
     */
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    // Always fails with a NullPointerException
    @Override
    public final void handle(Event event) {
        throw null;
    }
}
