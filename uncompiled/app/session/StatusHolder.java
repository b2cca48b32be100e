/*
 * Creates an empty atomic slot for a status source and registers a PopupStateListener bound to
 * this holder through whenAvailable. The argument must also be an OptionalProvider, or the cast
 * throws ClassCastException.
 */
package app.session;

import deferred.DeferredValue;

import popup.PopupStateListener;

import java.util.concurrent.atomic.AtomicReference;

import provider.OptionalProvider;

import statuses.StatusSource;

public final class StatusHolder {
    public final AtomicReference<StatusSource> value;

    public StatusHolder(DeferredValue<StatusSource> sessionStatusMonitor) {
        value = new AtomicReference<>();
        PopupStateListener listener = new PopupStateListener(3, this);
        ((OptionalProvider) sessionStatusMonitor).whenAvailable(listener);
    }
}
