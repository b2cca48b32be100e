/*
 * Response body mixing a mentor, counters and lists; Gson binds each field to the JSON key of the
 * same name.
 */
package app.rewards.dto;

import java.util.List;

import app.model3.ExpiringTagInfo;
import app.model3.User2;
import app.model3.MerchantLink;
import app.remote.ApiResponse;

public final class TrailInfo extends ApiResponse {
    private final String expire;
    private User2 mentor;
    /**
     * Primitive fields default to 0 and 0.0 when their keys are absent, unlike the object fields,
     * which stay null.
     */
    private int request;
    private List<MerchantLink> merchants;
    private double trail_received;
    private List<ExpiringTagInfo> tags;

    /**
     * Gson calls this no-arg constructor first, so expire keeps a non-null default when the
     * response has no such key.
     */
    public TrailInfo() {
        // assigned here rather than inline so the getter is not folded into a constant
        this.expire = "";
    }

    public final String getExpire() {
        return this.expire;
    }

    public final User2 getMentor() {
        return mentor;
    }

    public final int getRequest() {
        return this.request;
    }

    public final List<MerchantLink> getMerchants() {
        return this.merchants;
    }

    public final double getTrail_received() {
        return this.trail_received;
    }

    public final List<ExpiringTagInfo> getTags() {
        return this.tags;
    }
}
