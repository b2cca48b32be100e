/*
 * Runs member injection for the notification activity the first time its context becomes
 * available, using the component from BaseNotificationActivity.generatedComponent.
 */
package app.mention2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torbenex.live.features.notification.NotificationActivity;

public final class NotificationActivityInjector implements OnContextAvailableListener {
    public final BaseNotificationActivity activity;

    public NotificationActivityInjector(BaseNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseNotificationActivity activity = this.activity;
        // The injected flag turns later context callbacks into no-ops. The cast requires the
        // activity to be a NotificationActivity, or a ClassCastException is thrown.
        if (!activity.injected) {
            activity.injected = true;
            ((NotificationActivityComponent) activity.generatedComponent()).injectNotificationActivity((NotificationActivity) activity);
        }
    }
}
