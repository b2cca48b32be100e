/*
 * Runnable that stores a new friends count on the room list's friends-status item and redraws it.
 * It writes the count into the status item, notifies the inner adapter that item 3 changed and
 * then refreshes the room list. The adapter, the status item and fastAdapter must all be set, or
 * run throws an UninitializedPropertyAccessException naming the missing one.
 */
package app.chat.friends;

import androidx.recyclerview.widget.RecyclerView;

import app.clicks.RoomListState;
import app.home.adapter.HomeFriendsAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateFriendsCountRunnable implements Runnable {
    public final FriendsFragment fragment;
    /**
     * Holds the count to store, not a list position.
     */
    public final int position;

    public UpdateFriendsCountRunnable(FriendsFragment friendsFragment, int i) {
        this.fragment = friendsFragment;
        this.position = i;
    }

    @Override
    public final void run() {
        FriendsFragment owner = this.fragment;
        int position = this.position;
        int i = FriendsFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        RoomListState roomListState = owner.adapter;
        if (roomListState != null) {
            HomeFriendsAdapter friends = roomListState.status;
            if (friends != null) {
                // The stored int becomes the count directly: 5 sets count to 5.
                friends.count = position;
                RecyclerView.Adapter<?> fastAdapter = roomListState.fastAdapter;
                if (fastAdapter != null) {
                    // Only the item at the fixed index 3 is rebound, so the status item is
                    // expected in that slot.
                    fastAdapter.notifyItemChanged(3);
                    RoomListState roomListState2 = owner.adapter;
                    if (roomListState2 != null) {
                        // The full refresh follows the single-item notify; the refresh happens
                        // only after that notify succeeds.
                        roomListState2.refresh();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("friends");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
