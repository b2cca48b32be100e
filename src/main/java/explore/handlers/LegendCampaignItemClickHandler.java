/*
 * Click callback for a leaderboard entry on the campaign screen. It builds a user-targeted request
 * carrying the clicked entry's id and launches a profile screen with it. It picks the screen by
 * comparing that id with the user id held by the session store.
 */
package explore.handlers;

import android.view.View;

import com.torbenex.live.features.explore.activity.LegendCampaignActivity;
import com.torbenex.live.features.profile.activity.MyProfileActivity;
import com.torbenex.live.features.profile.activity.ProfileFriendActivity;

import app.people.LeaderboardItem;
import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;
import navigation.ActivityLauncher;
import requests.RoomJoinRequest;
import session.SessionStore;

public final class LegendCampaignItemClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final LegendCampaignActivity activity;

    public LegendCampaignItemClickHandler(LegendCampaignActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view, Object item) {
        View view1 = (View) view;
        LeaderboardItem item1 = (LeaderboardItem) item;
        hl.i_2.f(view1, "view");
        hl.i_2.f(item1, "item");
        LegendCampaignActivity activity = this.activity;
        // The request uses the USER target, the default category and action, and the clicked
        // user's id; the other slots stay null.
        RoomJoinRequest request = new RoomJoinRequest(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null,
                null, item1.item.getId(), null, null, null, 32672);
        String id = item1.item.getId();
        SessionStore pref = activity.sessionStore;
        // A missing session store ends the call with an exception, so nothing launches.
        if (pref == null) {
            hl.i_2.l("pref");
            throw null;
        } else {
            // Own profile opens MyProfileActivity, anyone else ProfileFriendActivity.
            ActivityLauncher.launch(activity, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(hl.i_2.a(id, pref.getUserId()) ? MyProfileActivity.class
                    : ProfileFriendActivity.class), request, false);
            return vk.k_2.a;
        }
    }
}
