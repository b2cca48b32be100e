/*
 * Entry point that the Hilt component is cast to, so AnnouncementsActivityInjector can pass it the
 * activity.
 */
package app.announcement;

import com.torbenex.live.features.announcement.AnnouncementsActivity;

public interface AnnouncementsCallback {

    public void onAnnouncementsShown(AnnouncementsActivity activity);
}
