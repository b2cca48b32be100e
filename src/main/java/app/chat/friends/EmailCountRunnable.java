package app.chat.friends;

import app.clicks.RoomListState;

/**
 * Writes a new unread email count (from the realtime channel) to the email row and redraws it.
 */
public final class EmailCountRunnable implements Runnable {
    public final FriendsFragment fragment;
    public final int count;

    public EmailCountRunnable(FriendsFragment fragment, int count) {
        this.fragment = fragment;
        this.count = count;
    }

    @Override
    public final void run() {
        RoomListState roomListState = this.fragment.adapter;
        roomListState.banner.count = this.count;
        roomListState.fastAdapter.notifyItemChanged(2);
        roomListState.refresh();
    }
}
