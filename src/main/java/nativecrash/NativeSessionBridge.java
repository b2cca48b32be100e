/*
 * Contract for a native crash session bridge: look up or check a session by id, open one with its
 * name, start timestamp and static data, and report availability.
 */
package nativecrash;

import nativecrash.d;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

public interface NativeSessionBridge {

  d getSession(String sessionId);

  boolean hasSession(String sessionId);

  void openSession(String sessionId, String sessionName, long sessionStartTimestampUs, StaticSessionData timestampProvider);

  boolean isAvailable();
}
