/*
 * Runnable that turns a list of chat rooms into join requests, adds one room fragment per request
 * to the home pager adapter, marks each new room tab's flag false and refreshes the tab icons.
 */
package app.home;

import com.torbenex.live.features.home.activity.HomeActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.clicks.TaskFragmentAdapter;
import app.model3.ChatRoom;
import app.model4.ActionStateItem;
import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;
import requests.RoomJoinRequest;
import kotlin.collections.CollectionsKt;

public final class RoomListJoinTask implements Runnable {
    public final HomeActivity activity;
    public final List rooms;

    public RoomListJoinTask(HomeActivity activity, List roomList) {
        this.activity = activity;
        this.rooms = roomList;
    }

    @Override
    public final void run() {
        HomeActivity activity = this.activity;
        List rooms = this.rooms;
        int initialTab = HomeActivity.INITIAL_TAB;
        activity.getClass();
        // Sized to the list length, since collectionSizeOrDefault uses the size of a Collection,
        // so adding every request never regrows the array.
        List<ActionStateItem> roomJoinRequests = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rooms, 10));
        Iterator iterator = rooms.iterator();
        while (iterator.hasNext()) {
            // An element that is not a ChatRoom fails this cast before any fragment is added.
            RoomJoinRequest roomJoinRequest = new RoomJoinRequest(ShareTarget.ROOM, ListCategory.DEFAULT, UserAction.JOIN, (ChatRoom) iterator.next(), null, null, null, null, null, 32736);
            roomJoinRequests.add(roomJoinRequest);
        }
        TaskFragmentAdapter adapter = activity.getHomePagerAdapter();
        for (ActionStateItem roomJoinRequest  : roomJoinRequests) {
            adapter.addRoomFragment(roomJoinRequest);
        }
        // Tabs 2..rooms.size() + 1 belong to the added rooms.
        int index = 2;
        int end = rooms.size() + 1;
        // For three rooms end is 4, so keys 2, 3 and 4 get false; an empty list gives end 1, and
        // this check skips the loop.
        if (index <= end) {
            while (true) {
                Integer tabIndex = index;
                activity.tabFlags.put(tabIndex, Boolean.FALSE);
                if (index == end) break;
                index++;
            }
        }
        activity.refreshTabIcons(0, false, false);
    }
}
