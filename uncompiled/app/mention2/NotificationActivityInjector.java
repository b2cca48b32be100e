package app.mention2;

import b.b_2;

import com.torbenex.live.features.notification.NotificationActivity;

public final class NotificationActivityInjector implements b_2 {
    public final BaseNotificationActivity activity;

    public NotificationActivityInjector(BaseNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        BaseNotificationActivity activity = this.activity;
        // The injected flag makes injection run at most once, even if this callback is invoked
        // again.
        if (!activity.injected) {
            activity.injected = true;
            ((NotificationActivityComponent) activity.generatedComponent()).injectNotificationActivity((NotificationActivity) activity);
        }
    }
}
