package nativecrash;

import nativecrash.d;

import ha.d0_2;

/**
 * Contract for looking up, checking and opening native crash sessions by session id.
 */
public interface NativeSessionBridge {

  d getSession(String sessionId);

  boolean hasSession(String sessionId);

  void openSession(String sessionId, String sessionName, long sessionStartTimestampUs, d0_2 timestampProvider);

  boolean isAvailable();
}
