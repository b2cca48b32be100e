package nativecrash;

import app.scheduling.g_2;

import android.util.Log;

import app.chat.StringHelper;

import nativecrash.d;

import ha.d0_2;

import java.util.concurrent.atomic.AtomicReference;

import z9.s_2;

/**
 * Forwards reads to the delegate once one is stored; until then they return the no-op session,
 * false, or unavailable.
 */
public final class DeferredNativeBridge implements NativeSessionBridge {
  public static final NoOpSession NO_OP = new NoOpSession();
  /**
   * Stays null until a delegate is stored; every read checks for null first, so calls made before
   * then never fail.
   */
  public final AtomicReference<NativeSessionBridge> delegate = new AtomicReference<>(null);
  public final ab.a_2<NativeSessionBridge> deferredBridge;

  public DeferredNativeBridge(ab.a_2<NativeSessionBridge> deferredBridge) {
    this.deferredBridge = deferredBridge;
    g_2 callback = new g_2(4, this);
    ((s_2) deferredBridge).a(callback);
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
  public void openSession(String sessionId, String sessionName, long sessionStartTimestampUs, d0_2 timestampProvider) {
    // Opening is always queued on the deferred source, even when a delegate is already stored.
    String message = StringHelper.concat("Deferring native open session: ", sessionId);
    // Level 2 is Log.VERBOSE, so the message is written only when verbose logging is enabled for
    // this tag.
    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
      Log.v("FirebaseCrashlytics", message, null);
    }
    aa.b_2 request = new aa.b_2(sessionId, sessionName, sessionStartTimestampUs, timestampProvider);
    ((s_2) deferredBridge).a(request);
  }

  @Override
  public boolean isAvailable() {
    NativeSessionBridge nativeSession = delegate.get();
    return nativeSession != null && nativeSession.isAvailable();
  }

  public static final class NoOpSession implements d {}
}
