/*
 * When its dy is positive, meaning the bottom edge rose, turns on the adapter's auto-scroll and
 * scrolls the list to the latest item. Zero or negative dy does nothing.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollRunnable implements Runnable {
    public final int dy;
    public final ChatAdapter owner;
    public final RecyclerView recycler;

    @Override
    public final void run() {
        if (this.dy > 0) {
            this.owner.autoScroll = true;
            this.owner.scrollToLatest(this.recycler, true);
        }
    }

    public ScrollRunnable(int n, ChatAdapter chatListController, RecyclerView recyclerView) {
        this.dy = n;
        this.owner = chatListController;
        this.recycler = recyclerView;
    }
}
