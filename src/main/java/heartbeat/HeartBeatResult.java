/*
 * Value pairing a user agent with its list of used dates. It compares equal to any library
 * HeartBeatResult with the same two values. A null user agent is rejected, while the dates list is
 * stored as the reference passed in, without a check.
 */
package heartbeat;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResult extends com.google.firebase.heartbeatinfo.HeartBeatResult {
    public final String userAgent;
    public final List<String> usedDates;

    public HeartBeatResult(String userAgent, ArrayList usedDates) {
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        } else {
            this.userAgent = userAgent;
            this.usedDates = usedDates;
        }
    }

    @Override
    public String getUserAgent() {
        return this.userAgent;
    }

    @Override
    public List<String> getUsedDates() {
        return this.usedDates;
    }

    @Override
    public String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof com.google.firebase.heartbeatinfo.HeartBeatResult) {
            com.google.firebase.heartbeatinfo.HeartBeatResult other = (com.google.firebase.heartbeatinfo.HeartBeatResult)o;
            // Both fields are compared through the other object's getters, so a different subclass
            // holding the same values also counts as equal.
            return !this.userAgent.equals(other.getUserAgent()) || !this.usedDates.equals(other.getUsedDates()) ? false : true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int userAgentHash = this.userAgent.hashCode();
        int usedDatesHash = this.usedDates.hashCode();
        // Since * binds tighter than ^, the user-agent hash is XORed with 1000003, multiplied by
        // 1000003 in int arithmetic, and then XORed with the dates hash.
        return (userAgentHash ^ 1000003) * 1000003 ^ usedDatesHash;
    }
}
