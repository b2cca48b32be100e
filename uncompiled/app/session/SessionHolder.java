/*
 * Creates an empty atomic slot for a session source and registers a handler bound to this holder
 * through whenAvailable. The deferred value must also be an OptionalProvider, or the cast throws
 * ClassCastException.
 */
package app.session;

import deferred.DeferredValue;

import handlers.IndexedHandler;

import java.util.concurrent.atomic.AtomicReference;

import provider.OptionalProvider;

import sessions.SessionSource;

public final class SessionHolder {
    public final AtomicReference<SessionSource> value;

    public SessionHolder(DeferredValue<SessionSource> sessionMonitor) {
        value = new AtomicReference<>();
        IndexedHandler listener = new IndexedHandler(7, this);
        ((OptionalProvider) sessionMonitor).whenAvailable(listener);
    }
}
