/*
 * Callback for a chat room load that receives either a room or an error. An error goes to
 * FriendsFragment.handleAuthResult; otherwise a non-null room is joined through joinRoom.
 */
package app.chat.friends;

import app.error.SmartError;
import app.model3.ChatRoom;

public final class HomeMessageLoadLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<ChatRoom, SmartError, kotlin.Unit> {
    public final FriendsFragment fragment;

    public HomeMessageLoadLambda(FriendsFragment friendsFragment) {
        super(2);
        this.fragment = friendsFragment;
    }

    @Override
    public final kotlin.Unit invoke(ChatRoom obj, SmartError obj2) {
        ChatRoom chatRoom = (ChatRoom) obj;
        SmartError smartError = (SmartError) obj2;
        // The error is checked first, so a room delivered together with an error is ignored.
        if (smartError != null) {
            FriendsFragment.handleAuthResult(this.fragment, smartError);
        } else {
            FriendsFragment friendsFragment = this.fragment;
            int i = FriendsFragment.MARKER;
            // With neither a room nor an error, the callback does nothing.
            if (chatRoom != null) {
                friendsFragment.joinRoom(chatRoom);
            }
        }
        return vk.k_2.a;
    }
}
