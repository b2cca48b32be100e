/*
 * Keeps unread and read notifications as two separate lists, each with its own getter and neither
 * assigned here.
 */
package app.mention;

import app.model3.Notification2;
import app.remote.ApiResponse;
import java.util.List;

/**
 * Reply of users/notifications: unread and read notifications.
 */
public final class NotificationsResponse extends ApiResponse {
    private List<Notification2> notifications;
    private List<Notification2> read_notifications;

    public final List<Notification2> getNotifications() {
        return this.notifications;
    }

    /**
     * Independent of getNotifications; either list may be null.
     */
    public final List<Notification2> getRead_notifications() {
        return this.read_notifications;
    }
}
