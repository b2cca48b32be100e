/*
 * Hands AnnouncementActivity to the Hilt activity component, cast to
 * AnnouncementSelectionCallback, when the activity's context first becomes available.
 */
package app.announcement;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torbenex.live.features.announcement.AnnouncementActivity;

public final class AnnouncementActivityInjector implements OnContextAvailableListener {
    public final HiltActivityBase activity;
    public AnnouncementActivityInjector(HiltActivityBase activity) {
        this.activity = activity;
    }
    @Override
    public void onContextAvailable(Context context) {
        HiltActivityBase this_injectOnce = activity;
        // The injected flag makes later context-available callbacks do nothing, so the hand-off
        // happens at most once per activity instance.
        if (!this_injectOnce.injected) {
            this_injectOnce.injected = true;
            // The component must implement AnnouncementSelectionCallback and activity must be an
            // AnnouncementActivity, or these casts throw ClassCastException.
            AnnouncementSelectionCallback entryPoint = (AnnouncementSelectionCallback) this_injectOnce.generatedComponent();
            entryPoint.onAnnouncement((AnnouncementActivity) activity);
        }
    }
}
