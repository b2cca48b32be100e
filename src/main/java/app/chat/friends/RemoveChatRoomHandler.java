/*
 * Result callback for removing a chat room. On success it drops the matching entry from the
 * fragment's recent-chat list. An error goes to the fragment's auth-result handling and nothing
 * else happens, and a missing or unsuccessful response is ignored. On success it scans the
 * adapter's recent list for the first item whose chat room id equals the removed item's, removes
 * that item and refreshes the adapter.
 */
package app.chat.friends;

import java.util.Iterator;
import java.util.Objects;

import app.remote.ApiResponse;
import app.clicks.RoomListState;
import app.error.SmartError;
import app.home.adapter.RecentMessageItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveChatRoomHandler extends Lambda<Unit> implements Function2<ApiResponse, SmartError, Unit> {
    final FriendsFragment fragment;
    final RecentMessageItem friendItem;

    public RemoveChatRoomHandler(FriendsFragment friendsFragment, RecentMessageItem recentMessageItem) {
        super(2);
        this.fragment = friendsFragment;
        this.friendItem = recentMessageItem;
    }

    @Override
    public Unit invoke(ApiResponse apiResponse, SmartError smartError) {
        invoke2(apiResponse, smartError);
        return Unit.INSTANCE;
    }

    public void invoke2(ApiResponse apiResponse, SmartError smartError) {
        if (smartError != null) {
            FriendsFragment.handleAuthResult(this.fragment, smartError);
            return;
        }
        boolean success;
        // A null response counts as failure, the same as getSuccess() returning false.
        if (apiResponse != null && apiResponse.getSuccess()) {
            success = true;
        } else {
            success = false;
        }
        if (success) {
            FriendsFragment friendsFragment = this.fragment;
            RecentMessageItem recentMessageItem = this.friendItem;
            int i = FriendsFragment.DEFAULT_INDEX;
            Objects.requireNonNull(friendsFragment);
            // Anything thrown during lookup and removal, including the uninitialized-adapter
            // exceptions below, is caught and dropped here.
            try {
                RoomListState roomListState = friendsFragment.adapter;
                Object found = null;
                if (roomListState != null) {
                    Iterator<RecentMessageItem> it = roomListState.recentList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        // Matching is by chat room id, not by object identity. With ids A, B and
                        // C, removing an item with id B finds the second entry even if it is a
                        // different object, and areEqual also treats two null ids as equal.
                        if (Intrinsics.areEqual(((RecentMessageItem) next).message.getChatRoomId(), recentMessageItem.message.getChatRoomId())) {
                            found = next;
                            break;
                        }
                    }
                    RecentMessageItem recentMessageItem2 = (RecentMessageItem) found;
                    // With no match the list is left as it is and no refresh happens.
                    if (recentMessageItem2 != null) {
                        RoomListState roomListState2 = friendsFragment.adapter;
                        if (roomListState2 != null) {
                            roomListState2.removeRecent(recentMessageItem2);
                            RoomListState roomListState3 = friendsFragment.adapter;
                            if (roomListState3 != null) {
                                roomListState3.refresh();
                            } else {
                                // These branches throw UninitializedPropertyAccessException, which
                                // the surrounding catch absorbs.
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } catch (Exception ignored) {
            }
        }
    }
}
