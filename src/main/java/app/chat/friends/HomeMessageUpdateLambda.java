/*
 * Callback with the same shape as the room load handler. It passes an error to
 * FriendsFragment.handleAuthResult, or else joins a non-null room through joinRoom.
 */
package app.chat.friends;

import app.error.SmartError;
import app.model3.ChatRoom;

public final class HomeMessageUpdateLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<ChatRoom, SmartError, kotlin.Unit> {
    public final FriendsFragment fragment;

    public HomeMessageUpdateLambda(FriendsFragment friendsFragment) {
        super(2);
        this.fragment = friendsFragment;
    }

    @Override
    public final kotlin.Unit invoke(ChatRoom obj, SmartError obj2) {
        ChatRoom chatRoom = (ChatRoom) obj;
        SmartError smartError = (SmartError) obj2;
        // An error takes priority, so a room that arrives alongside an error is not joined.
        if (smartError != null) {
            FriendsFragment.handleAuthResult(this.fragment, smartError);
        } else {
            FriendsFragment friendsFragment = this.fragment;
            int i = FriendsFragment.MARKER;
            // A null room without an error leaves the fragment untouched.
            if (chatRoom != null) {
                friendsFragment.joinRoom(chatRoom);
            }
        }
        return vk.k_2.a;
    }
}
