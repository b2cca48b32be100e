/*
 * Handles the swipe-to-refresh gesture on ReceivedEmailFragment's list by requesting page 0 again
 * and then clearing the refresh spinner.
 */
package app.email2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hl.i_2;

public final class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ReceivedEmailFragment fragment;
    public final SwipeRefreshLayout refreshLayout;

    public FragmentRefreshListener(ReceivedEmailFragment fragment, SwipeRefreshLayout refreshLayout) {
        this.fragment = fragment;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final void onRefresh() {
        ReceivedEmailFragment fragment = this.fragment;
        SwipeRefreshLayout refreshLayout = this.refreshLayout;
        int defaultPage = ReceivedEmailFragment.DEFAULT_PAGE;
        i_2.f(fragment, "this$0");
        i_2.f(refreshLayout, "$this_apply");
        fragment.loadPage(0);
        // The spinner is cleared right after loadPage(0) returns rather than on load completion,
        // so it never waits for results.
        refreshLayout.setRefreshing(false);
    }
}
