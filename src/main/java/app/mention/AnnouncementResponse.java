package app.mention;

import app.model3.Announcement;
import app.remote.ApiResponse;
import java.util.List;

/**
 * Reply of GET announcements: a page of announcements, or one announcement by id.
 */
public final class AnnouncementResponse extends ApiResponse {
    private List<Announcement> announcements;
    private Announcement announcement;

    public final List<Announcement> getAnnouncements() {
        return this.announcements;
    }

    public final Announcement getAnnouncement() {
        return this.announcement;
    }
}
