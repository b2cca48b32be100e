/*
 * Two-argument callback for a single room lookup. An error goes to the fragment's auth handler,
 * and a room found without an error is joined through the fragment.
 */
package app.chat.friends;

import app.error.SmartError;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.model3.ChatRoom;

public final class RoomSelectHandler extends Lambda<Unit> implements Function2<ChatRoom, SmartError, Unit> {
    public final FriendsFragment fragment;

    public RoomSelectHandler(FriendsFragment friendsFragment) {
        super(2);
        this.fragment = friendsFragment;
    }

    @Override
    public final Unit invoke(ChatRoom obj, SmartError obj2) {
        ChatRoom chatRoom = (ChatRoom) obj;
        SmartError smartError = (SmartError) obj2;
        if (smartError != null) {
            FriendsFragment.handleAuthResult(this.fragment, smartError);
        } else {
            FriendsFragment friendsFragment = this.fragment;
            int i = FriendsFragment.DEFAULT_INDEX;
            // If both the room and the error are null, nothing happens.
            if (chatRoom != null) {
                friendsFragment.joinRoom(chatRoom);
            } else {
                friendsFragment.getClass();
            }
        }
        return Unit.INSTANCE;
    }
}
