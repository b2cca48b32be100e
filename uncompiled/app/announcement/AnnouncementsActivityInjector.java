package app.announcement;

import com.torbenex.live.features.announcement.AnnouncementsActivity;

/**
 * Injects at most once per activity: the flag is set before the call, so a repeat call does
 * nothing even if injection threw.
 */
public final class AnnouncementsActivityInjector implements b.b_2 {
    public final HiltViewBindingActivity activity;
    public AnnouncementsActivityInjector(HiltViewBindingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a() {
        HiltViewBindingActivity this_injectOnce = activity;
        if (!this_injectOnce.injected) {
            this_injectOnce.injected = true;
            // Fails with ClassCastException unless the activity really is an
            // AnnouncementsActivity.
            AnnouncementsCallback entryPoint = (AnnouncementsCallback) this_injectOnce.l();
            entryPoint.onAnnouncementsShown((AnnouncementsActivity) activity);
        }
    }
}
