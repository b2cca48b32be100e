/*
 * Click handler that takes the clicked view and its FootPrintItem, and opens the viewer's profile
 * screen when the view is the row layout or the profile photo.
 */
package footprint;

import android.view.View;

import com.torbenex.live.R;
import com.torbenex.live.features.footprint.FootPrintActivity;
import com.torbenex.live.features.profile.activity.ProfileFriendActivity;

import kotlin.jvm.functions.Function2;

import navigation.ActivityLauncher;

import hl.i_2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import vk.k_2;

import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;

import requests.RoomJoinRequest;

// Lambda for profile photo/layout click handling
public final class FootPrintProfileClick extends Lambda implements Function2 {
    public final FootPrintActivity activity;

    public FootPrintProfileClick(FootPrintActivity footPrintActivity) {
        super(2);
        this.activity = footPrintActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        FootPrintItem footPrintItem = (FootPrintItem) obj2;
        i_2.f(view, "view");
        i_2.f(footPrintItem, "item");
        FootPrintActivity footPrintActivity = this.activity;
        int i = FootPrintActivity.DEFAULT_INDEX;
        int id = view.getId();
        // Clicks on views with any other id do nothing and still return normally.
        if (id == R.id.layout || id == R.id.profilePhoto) {
            // The viewer id goes into the join request as a string; for example viewer id 42 is
            // sent as "42", and the other arguments are fixed.
            RoomJoinRequest request = new RoomJoinRequest<>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null,
                    String.valueOf(footPrintItem.profileView.getViewer_id()), null, null, null, 32672);
            ActivityLauncher.launch(footPrintActivity, Reflection.getOrCreateKotlinClass(ProfileFriendActivity.class), request, false);
        }
        return k_2.a;
    }
}
