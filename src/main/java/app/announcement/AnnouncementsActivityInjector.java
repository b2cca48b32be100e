/*
 * Hands AnnouncementsActivity to the Hilt activity component, cast to AnnouncementsCallback, when
 * the activity's context first becomes available.
 */
package app.announcement;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torbenex.live.features.announcement.AnnouncementsActivity;

public final class AnnouncementsActivityInjector implements OnContextAvailableListener {
    public final HiltViewBindingActivity activity;
    public AnnouncementsActivityInjector(HiltViewBindingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onContextAvailable(Context context) {
        HiltViewBindingActivity this_injectOnce = activity;
        // The injected flag makes later context-available callbacks do nothing, so the hand-off
        // happens at most once per activity instance.
        if (!this_injectOnce.injected) {
            this_injectOnce.injected = true;
            // The component must implement AnnouncementsCallback and activity must be an
            // AnnouncementsActivity, or these casts throw ClassCastException.
            AnnouncementsCallback entryPoint = (AnnouncementsCallback) this_injectOnce.generatedComponent();
            entryPoint.onAnnouncementsShown((AnnouncementsActivity) activity);
        }
    }
}
