/*
 * Two-argument callback for the personal chat room created from a friend profile. An error is
 * shown on the activity. Otherwise a non-null room is dispatched through ActivityLauncher as a
 * ROOM join request.
 */
package app.profile.callbacks;

import com.torbenex.live.features.profile.activity.ProfileFriendActivity;

import kotlin.jvm.functions.Function2;
import navigation.ActivityLauncher;
import requests.RoomJoinRequest;
import kotlin.jvm.internal.Lambda;
import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;
import kotlin.Unit;
import app.model3.ChatRoom;
import app.error.SmartError;

public final class ProfileFriendJoinHandler extends Lambda implements Function2 {
    public final ProfileFriendActivity activity;

    public ProfileFriendJoinHandler(ProfileFriendActivity profileFriendActivity) {
        super(2);
        this.activity = profileFriendActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChatRoom chatRoom = (ChatRoom) obj;
        SmartError smartError = (SmartError) obj2;
        // The error takes priority over the room, and if both arguments are null the callback does
        // nothing.
        if (smartError != null) {
            this.activity.showError(smartError);
        } else if (chatRoom != null) {
            ProfileFriendActivity profileFriendActivity = this.activity;
            // The room goes in as the request's fourth argument with the JOIN action; the other
            // optional arguments stay null.
            ActivityLauncher.dispatch(profileFriendActivity, new RoomJoinRequest<>(ShareTarget.ROOM, ListCategory.DEFAULT, UserAction.JOIN, chatRoom, null, null, null, null, null, 32736));
        }
        return Unit.INSTANCE;
    }
}
