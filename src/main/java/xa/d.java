/*
 * Declares registering a Firebase EventHandler with an executor, and accepting an Event.
 */
package xa;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.concurrent.Executor;

public interface d {
    void b(Executor executor, EventHandler listener);

    void a(Event event);
}
