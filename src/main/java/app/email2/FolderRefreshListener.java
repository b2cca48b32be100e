/*
 * Handles the swipe-to-refresh gesture on SentEmailFragment's list by asking the fragment to load
 * page 0 and then turning the refresh spinner off.
 */
package app.email2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hl.i_2;

public final class FolderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SentEmailFragment folderFragment;
    public final SwipeRefreshLayout refreshLayout;

    public FolderRefreshListener(SentEmailFragment folderFragment, SwipeRefreshLayout refreshLayout) {
        this.folderFragment = folderFragment;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final void onRefresh() {
        SentEmailFragment folderFragment = this.folderFragment;
        SwipeRefreshLayout refreshLayout = this.refreshLayout;
        int initialPage = SentEmailFragment.INITIAL_PAGE;
        i_2.f(folderFragment, "this$0");
        i_2.f(refreshLayout, "$this_apply");
        folderFragment.loadPage(0);
        // setRefreshing(false) runs as soon as loadPage(0) returns, not when loaded data arrives,
        // so the spinner is not tied to the load finishing.
        refreshLayout.setRefreshing(false);
    }
}
