/*
 * Declares one call that records a heart beat and returns an int status.
 */
package heartbeat;

public interface HeartBeatTrigger {
    int triggerHeartBeat();
}
