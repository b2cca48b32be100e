/*
 * Bound function reference to RoomInfoActivity.onItemPressed that opens the pressed moderator's
 * profile. It takes the row view, the ModeratorListItem and a position. It builds a
 * RoomJoinRequest carrying the moderator's user id and compares that id with the signed-in user's
 * id from the activity's SessionStore. It then launches the matching profile screen for a result.
 */
package app.room.info;

import android.view.View;

import com.torbenex.live.features.profile.activity.MyProfileActivity;
import com.torbenex.live.features.profile.activity.ProfileFriendActivity;
import com.torbenex.live.features.room.info.RoomInfoActivity;

import requests.RoomJoinRequest;
import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;
import app.friendrequests.FriendsFragment;
import app.model3.User2;
import navigation.ActivityLauncher;
import session.SessionStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ModeratorItemPressHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements Function3 {
    public ModeratorItemPressHandler(Object obj) {
        // Arity 3, the receiver activity, and the Kotlin name and JVM signature of the referenced
        // method, as FunctionReferenceImpl records them for reflection.
        super(3, obj, RoomInfoActivity.class, "onItemPressed", "onItemPressed(Landroid/view/View;Lcom/torbenex/live/features/room/info/ModeratorListItem;I)V", 0);
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        View view = (View) obj;
        ModeratorListItem moderatorListItem = (ModeratorListItem) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(view, "p0");
        Intrinsics.checkNotNullParameter(moderatorListItem, "p1");
        // The receiver is the activity object given to the constructor.
        RoomInfoActivity roomInfoActivity = (RoomInfoActivity) this.receiver;
        String str = null;
        User2 itemUser = moderatorListItem.item.getUser();
        // The user id slot is null when the status carries no user; every other argument is fixed.
        RoomJoinRequest roomJoinRequest = new RoomJoinRequest(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null, itemUser != null ? itemUser.getId() : null, null, null, null, 32672);
        SessionStore sessionStore = roomInfoActivity.pref;
        // pref is a lateinit property. While it is unset nothing launches, and
        // UninitializedPropertyAccessException is thrown below.
        if (sessionStore != null) {
            User2 user = sessionStore.getUser();
            if (user != null) {
                // str stays null when the session holds no user.
                str = user.getId();
            }
            User2 pressedUser = moderatorListItem.item.getUser();
            // Matching ids open MyProfileActivity, anything else opens ProfileFriendActivity. When
            // neither id is known, both are null and compare equal, so MyProfileActivity opens.
            // Opened for a result: the profile's Message room goes back through the room info to the chat's Home.
            ActivityLauncher.launchForResult(roomInfoActivity, Reflection.getOrCreateKotlinClass(Intrinsics.areEqual(str, pressedUser != null ? pressedUser.getId() : null) ? MyProfileActivity.class : ProfileFriendActivity.class), roomJoinRequest, FriendsFragment.REQUEST_MESSAGE_PROFILE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pref");
        throw null;
    }
}
