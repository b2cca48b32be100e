/*
 * Handles a click from an announcement list row. When the clicked view is the details action, it
 * opens AnnouncementActivity with a RoomJoinRequest carrying the announcement's ID; clicks on any
 * other view do nothing.
 */
package app.announcement;

import android.view.View;

import com.torbenex.live.R;
import com.torbenex.live.features.announcement.AnnouncementActivity;
import com.torbenex.live.features.announcement.AnnouncementsActivity;

import navigation.ActivityLauncher;
import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;
import requests.RoomJoinRequest;

public final class AnnouncementsClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final AnnouncementsActivity activity;

    public AnnouncementsClickListener(AnnouncementsActivity activity) {
        super(2);
        this.activity = activity;
    }
    @Override
    public Object invoke(Object clickedView, Object clickedItem) {
        View view = (View) clickedView;
        AnnouncementItem item = (AnnouncementItem) clickedItem;
        hl.i_2.f(view, "view");
        hl.i_2.f(item, "item");
        final AnnouncementsActivity this_with = activity;
        // Only a click whose view ID is detailsAction leads anywhere; every other ID falls through
        // to the return.
        if (view.getId() == R.id.detailsAction) {
            // Only the announcement ID comes from the clicked item; every other argument is a
            // fixed value.
            RoomJoinRequest request = new RoomJoinRequest<>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null, item.announcement.getId(), null, null, null, 32672);
            ActivityLauncher.launch(this_with, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AnnouncementActivity.class), request, false);
        }
        return vk.k_2.a;
    }
}
