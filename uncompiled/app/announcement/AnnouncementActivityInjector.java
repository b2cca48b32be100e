package app.announcement;

import com.torbenex.live.features.announcement.AnnouncementActivity;

/**
 * Injects at most once per activity: the flag is set before the call, so a repeat call does
 * nothing even if injection threw.
 */
public final class AnnouncementActivityInjector implements b.b_2 {
    public final HiltActivityBase activity;
    public AnnouncementActivityInjector(HiltActivityBase activity) {
        this.activity = activity;
    }
    @Override
    public void a() {
        HiltActivityBase this_injectOnce = activity;
        if (!this_injectOnce.injected) {
            this_injectOnce.injected = true;
            // Fails with ClassCastException unless the activity really is an AnnouncementActivity.
            AnnouncementSelectionCallback entryPoint = (AnnouncementSelectionCallback) this_injectOnce.l();
            entryPoint.onAnnouncement((AnnouncementActivity) activity);
        }
    }
}
