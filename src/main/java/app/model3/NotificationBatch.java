/*
 * Groups notifications into a new list and an old list. The constructor and setters store the
 * given list references directly, so callers later read and change the same list objects they
 * passed in.
 */
package app.model3;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class NotificationBatch {

    private List<Notification2> newNotification;
    private List<Notification2> oldNotification;

    public NotificationBatch() {
        // Mask 3 sets bits 1 and 2, so both lists start as null; callers must check for null
        // before iterating.
        this((List) null, (List) null, 3, (DefaultConstructorMarker) null);
    }

    public NotificationBatch(List<Notification2> list, List<Notification2> list2) {
        this.newNotification = list;
        this.oldNotification = list2;
    }

    // Default-arguments constructor: set bits in the mask select default values
    public NotificationBatch(List list, List list2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : list, (i & 2) != 0 ? null : list2);
    }

    public final List<Notification2> getNewNotification() {
        return this.newNotification;
    }

    public final List<Notification2> getOldNotification() {
        return this.oldNotification;
    }

    public final void setNewNotification(List<Notification2> list) {
        this.newNotification = list;
    }

    public final void setOldNotification(List<Notification2> list) {
        this.oldNotification = list;
    }
}
