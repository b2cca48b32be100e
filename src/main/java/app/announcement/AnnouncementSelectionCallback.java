/*
 * Entry point that the Hilt component is cast to, so AnnouncementActivityInjector can pass it the
 * activity.
 */
package app.announcement;

import com.torbenex.live.features.announcement.AnnouncementActivity;

public interface AnnouncementSelectionCallback {

    public void onAnnouncement(AnnouncementActivity activity);
}
