/*
 * Captures a session's id, name, start time in microseconds and static data, and passes them
 * later, unchanged and in that order, to NativeSessionBridge.openSession.
 */
package aa;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import nativecrash.NativeSessionBridge;

/** Deferred handler that opens a native session once the native component is available. */
public final class b_2 implements Deferred.DeferredHandler<NativeSessionBridge> {
    public final String sessionId;
    public final String sessionName;
    public final long sessionStartTimestampUs;
    public final StaticSessionData sessionData;

    /**
     * Only stores the values; nothing opens until handle runs, so they must be final when this is
     * built.
     */
    public b_2(String sessionId, String sessionName, long sessionStartTimestampUs, StaticSessionData sessionData) {
        this.sessionId = sessionId;
        this.sessionName = sessionName;
        this.sessionStartTimestampUs = sessionStartTimestampUs;
        this.sessionData = sessionData;
    }

    @Override
    public final void handle(Provider<NativeSessionBridge> provider) {
        // Each handle call fetches the bridge anew and opens the session again with the same
        // values.
        provider.get().openSession(sessionId, sessionName, sessionStartTimestampUs, sessionData);
    }
}
