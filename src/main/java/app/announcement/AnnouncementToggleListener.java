/*
 * Turns a boolean signal into a call to AnnouncementActivity.updateProgress, with null as the
 * first argument and the flag as the second.
 */
package app.announcement;

import com.torbenex.live.features.announcement.AnnouncementActivity;

public final class AnnouncementToggleListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final AnnouncementActivity activity;
    public AnnouncementToggleListener(AnnouncementActivity activity) {
        super(1);
        this.activity = activity;
    }
    @Override
    public Object invoke(Object value) {
        // The unboxing cast throws NullPointerException if value is null.
        boolean shown = (boolean) value;
        activity.updateProgress(null, shown);
        return vk.k_2.a;
    }
}
