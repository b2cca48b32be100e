/*
 * One-argument callback tied to one room entry and the friends fragment: it takes a Boolean and
 * shows or hides the fragment's loading state. The loading text depends on whether that room is
 * personal.
 */
package app.chat.friends;

import com.torbenex.live.R;

import app.home.adapter.RoomItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class JoinStateHandler extends Lambda implements Function1 {
    public final RoomItem roomEntry;
    public final FriendsFragment fragment;

    public JoinStateHandler(RoomItem roomItem, FriendsFragment friendsFragment) {
        super(1);
        this.roomEntry = roomItem;
        this.fragment = friendsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean, because unboxing a null throws before any UI
        // change.
        boolean booleanValue = (Boolean) obj;
        // Personal rooms use the chat-join text and all other rooms use the room-join text.
        int i = roomEntry.room.isPersonal() ? R.string.message_join_chat : R.string.message_join_room;
        FriendsFragment friendsFragment = fragment;
        friendsFragment.showLoading(friendsFragment.getString(i), booleanValue);
        return Unit.INSTANCE;
    }
}
