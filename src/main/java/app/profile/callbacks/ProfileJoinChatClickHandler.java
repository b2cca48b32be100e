/*
 * Click callback that asks the chat room view model to create a personal chat room. It passes the
 * profile user's username, and ProfileFriendJoinHandler receives the resulting room or error.
 */
package app.profile.callbacks;

import android.view.View;

import com.torbenex.live.features.profile.activity.ProfileFriendActivity;
import com.torbenex.live.features.room.ChatRoomViewModel;

import kotlin.jvm.functions.Function1;
import hl.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.files.StringUtils;
import kotlin.Unit;
import app.model3.User2;

public final class ProfileJoinChatClickHandler extends Lambda implements Function1 {
    public final ProfileFriendActivity activity;

    public ProfileJoinChatClickHandler(ProfileFriendActivity profileFriendActivity) {
        super(1);
        this.activity = profileFriendActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // The view model is fetched through getValue on the activity's chatRoomViewModel holder on
        // each click.
        ChatRoomViewModel chatRoomViewModel = (ChatRoomViewModel) this.activity.chatRoomViewModel.getValue();
        User2 user = this.activity.user;
        // The username is needed, so an unset user stops the click before the view model is
        // called.
        if (user == null) {
            Intrinsics.throwUninitializedPropertyAccessException("user");
            throw null;
        }
        // The username passes through StringUtils.toStringOrEmpty before it reaches the view
        // model.
        chatRoomViewModel.createPersonalChatRoom(StringUtils.toStringOrEmpty(user.getUsername()), new ProfileFriendJoinHandler(this.activity));
        return Unit.INSTANCE;
    }
}
