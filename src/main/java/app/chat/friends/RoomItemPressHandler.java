/*
 * Handles a press on a room entry. It first marks the item's layout with the current-room
 * background. If the room's id is already a key in OrderedMapHolder.cache, it joins the room
 * directly. Otherwise it fetches the room through the chat room view model, with JoinStateHandler
 * and RoomSelectHandler as callbacks.
 */
package app.chat.friends;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.LinkedHashMap;

import app.holder.OrderedMapHolder;
import app.home.adapter.RoomItem;
import com.torbenex.live.R;

public final class RoomItemPressHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public RoomItemPressHandler(Object obj) {
        super(2, obj, FriendsFragment.class, "onItemPressed", "onItemPressed(Landroid/view/View;Lcom/torbenex/live/features/home/model/HomeRoomItem;)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        RoomItem roomItem = (RoomItem) obj2;
        hl.i_2.f(view, "p0");
        hl.i_2.f(roomItem, "p1");
        FriendsFragment friendsFragment = (FriendsFragment) this.receiver;
        int i = FriendsFragment.MARKER;
        friendsFragment.getClass();
        ((LinearLayoutCompat) view.findViewById(R.id.roomItemLayout)).setBackgroundResource(R.drawable.background_rect_current_room_bg_white);
        LinkedHashMap roomCache = OrderedMapHolder.cache;
        String roomId = roomItem.room.getId();
        hl.i_2.f(roomId, "roomId");
        if (OrderedMapHolder.cache.containsKey(roomId)) {
            friendsFragment.joinRoom(roomItem.room);
        } else {
            try {
                // Exceptions thrown while starting the fetch are swallowed, so a failing request
                // leaves the press without effect rather than crashing.
                friendsFragment.getChatRoomViewModel().fetchRoom(roomItem.room.getId(), new JoinStateHandler(roomItem, friendsFragment), new RoomSelectHandler(friendsFragment));
            } catch (Exception unused) {
            }
        }
        return vk.k_2.a;
    }
}
