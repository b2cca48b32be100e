/*
 * Declares the injection entry point the component exposes for NotificationActivity.
 */
package app.mention2;

import com.torbenex.live.features.notification.NotificationActivity;

public interface NotificationActivityComponent {
    void injectNotificationActivity(NotificationActivity notificationActivity);
}
