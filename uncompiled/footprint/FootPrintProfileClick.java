package footprint;

import android.view.View;

import com.torbenex.live.R;
import com.torbenex.live.features.footprint.FootPrintActivity;
import com.torbenex.live.features.profile.activity.ProfileFriendActivity;

import gl.p_2;

import launcher.ActivityLauncher;

import hl.i_2;
import hl.j_2;
import hl.t_2;

import vk.k_2;

import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;

import requests.RoomJoinRequest;

// Lambda for profile photo/layout click handling
public final class FootPrintProfileClick extends j_2 implements p_2 {
    public final FootPrintActivity activity;

    public FootPrintProfileClick(FootPrintActivity footPrintActivity) {
        // The 2 matches the two arguments that invoke takes: the clicked view and the row item.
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
        // Only the row layout and the profile photo open a profile; a click on any other view id
        // does nothing.
        if (id == R.id.layout || id == R.id.profilePhoto) {
            // The viewer id is passed as a string, and the remaining optional slots stay null.
            RoomJoinRequest request = new RoomJoinRequest<>(UserAction.USER, ShareTarget.DEFAULT, ListCategory.DEFAULT, null, null,
                    String.valueOf(footPrintItem.profileView.getViewer_id()), null, null, null, 32672);
            ActivityLauncher.launchActivityWithRequestData(footPrintActivity, t_2.a(ProfileFriendActivity.class), request, false);
        }
        return k_2.a;
    }
}
