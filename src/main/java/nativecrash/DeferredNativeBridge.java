/*
 * Stands in front of a native session bridge that only becomes available later. While delegate is
 * null, getSession returns the do-nothing NoOpSession and both checks return false; once it is
 * set, all three calls forward to it. openSession never uses delegate but hands the request to the
 * deferred value's whenAvailable, so a session opened early still reaches the bridge.
 */
package nativecrash;

import app.scheduling.g_2;

import android.util.Log;

import nativecrash.d;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredNativeBridge implements NativeSessionBridge {
  public static final NoOpSession NO_OP = new NoOpSession();
  /**
   * Read with get on each call, so a bridge stored here from any thread is seen by later calls
   * without locking.
   */
  public final AtomicReference<NativeSessionBridge> delegate = new AtomicReference<>(null);
  public final Deferred<NativeSessionBridge> deferredBridge;

  public DeferredNativeBridge(Deferred<NativeSessionBridge> deferredBridge) {
    this.deferredBridge = deferredBridge;
    g_2 callback = new g_2(4, this);
    deferredBridge.whenAvailable(callback);
  }

  @Override
  public d getSession(String sessionId) {
    NativeSessionBridge nativeSession = delegate.get();
    return nativeSession == null ? NO_OP : nativeSession.getSession(sessionId);
  }

  @Override
  public boolean hasSession(String sessionId) {
    NativeSessionBridge nativeSession = delegate.get();
    return nativeSession != null && nativeSession.hasSession(sessionId);
  }

  @Override
  public void openSession(String sessionId, String sessionName, long sessionStartTimestampUs, StaticSessionData timestampProvider) {
    String message = "Deferring native open session: " + sessionId;
    // Logs only when the FirebaseCrashlytics tag allows level 2, Log.VERBOSE.
    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
      Log.v("FirebaseCrashlytics", message, null);
    }
    aa.b_2 request = new aa.b_2(sessionId, sessionName, sessionStartTimestampUs, timestampProvider);
    deferredBridge.whenAvailable(request);
  }

  @Override
  public boolean isAvailable() {
    NativeSessionBridge nativeSession = delegate.get();
    return nativeSession != null && nativeSession.isAvailable();
  }

  public static final class NoOpSession implements d {}
}
