/*
 * Firebase events EventHandler, held as one shared object in the static INSTANCE field; handle
 * never looks at the event it receives.
 */
package app.events;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

public final class NoOpCallback implements EventHandler {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    // Always fails with a NullPointerException
    @Override
    public final void handle(Event event) {
        throw null;
    }
}
