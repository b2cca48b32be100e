/*
 * Adds one list of in-app notifications to ApiResponse, read through its getter.
 */
package app.mention;

import app.model3.InAppNotification;
import app.remote.ApiResponse;
import java.util.List;

/**
 * Reply of users/alerts.
 */
public final class AlertsResponse extends ApiResponse {
    private List<InAppNotification> alerts;

    /**
     * Null when the field was never filled.
     */
    public final List<InAppNotification> getAlerts() {
        return this.alerts;
    }
}
