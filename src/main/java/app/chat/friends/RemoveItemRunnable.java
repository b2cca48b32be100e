/*
 * Runnable that, when run, sets the alert level of the fragment's room-list adapter to the stored
 * int and then refreshes the adapter.
 */
package app.chat.friends;

import app.clicks.RoomListState;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveItemRunnable implements Runnable {
    public final FriendsFragment fragment;

    /**
     * Passed unchanged to setAlertLevel; no range check happens here.
     */
    public final int position;

    public RemoveItemRunnable(FriendsFragment friendsFragment, int i) {
        this.fragment = friendsFragment;
        this.position = i;
    }

    @Override
    public final void run() {
        FriendsFragment owner = this.fragment;
        int position = this.position;
        int i = FriendsFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The adapter is read at run time, not at construction, so it reflects whatever the
        // fragment holds when the runnable executes.
        RoomListState roomListState = owner.adapter;
        if (roomListState != null) {
            roomListState.setAlertLevel(position);
            RoomListState roomListState2 = owner.adapter;
            if (roomListState2 != null) {
                roomListState2.refresh();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            // An unset adapter throws UninitializedPropertyAccessException, which is not caught
            // here and escapes from run.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
