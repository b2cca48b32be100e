/*
 * Loads more list content when a RecyclerView is scrolled to its bottom, for a fragment with two
 * list modes. Each scroll event checks the adapter's offline and online toggles separately, so
 * both loads can start from the same event. The fragment's isLoadingMore and reachedEnd flags keep
 * the repeated scroll callbacks from starting duplicate loads.
 */
package app.error;

import androidx.recyclerview.widget.RecyclerView;

import hl.i_2;

import app.clicks.RoomListState;

import app.chat.friends.HomeFragmentHolder;
import app.chat.friends.ListPaddingHandler;
import app.chat.friends.ListVisibilityHandler;
import app.chat.friends.FriendsFragment;

public abstract class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public InfiniteScrollListener() {
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        i_2.f(recyclerView, "recyclerView");
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i3) {
        i_2.f(recyclerView, "recyclerView");
        // True only at the bottom of a list that can also scroll up, so a list short enough to fit
        // on screen never triggers a load.
        if (recyclerView.canScrollVertically(-1) && !recyclerView.canScrollVertically(1)) {
            // Only HomeFragmentHolder subclasses work here; any other subclass fails this cast.
            HomeFragmentHolder homeFragmentHolder = (HomeFragmentHolder) this;
            RoomListState roomListState = homeFragmentHolder.fragment.adapter;
            if (roomListState == null) {
                i_2.l("adapter");
                throw null;
            } else if (roomListState.getOffline().isEnabled()) {
                FriendsFragment homeFragment = homeFragmentHolder.fragment;
                if (!homeFragment.isLoadingMore) {
                    try {
                        // The counter is read and then incremented before fetchPage runs, so it
                        // advances even if the call throws and the exception is swallowed.
                        homeFragment.getUserViewModel().fetchPage(homeFragment.requestCounter++,
                                new ListVisibilityHandler(homeFragment), new ListPaddingHandler(homeFragment));
                    } catch (Exception unused) {
                    }
                }
            }
            RoomListState roomListState2 = homeFragmentHolder.fragment.adapter;
            if (roomListState2 == null) {
                i_2.l("adapter");
                throw null;
            } else if (roomListState2.getOnline().isEnabled()) {
                FriendsFragment homeFragment2 = homeFragmentHolder.fragment;
                if (!homeFragment2.reachedEnd) {
                    homeFragment2.loadRecentMessages(true);
                }
            }
        }
    }
}
