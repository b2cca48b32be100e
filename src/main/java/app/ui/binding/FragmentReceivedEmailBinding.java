/*
 * Pairs the received-email list with its swipe-to-refresh container and the layout root. All three
 * references are final and set once.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_received_email (ReceivedEmailFragment builds it in inflateBinding).
 */
public final class FragmentReceivedEmailBinding implements ViewBinding {
    public final SwipeRefreshLayout rootView;
    public final RecyclerView emailReceivedListRecyclerView;
    /**
     * Has the same type as rootView, but the constructor stores the two arguments separately.
     * Whether they are one object depends on what the caller passes.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentReceivedEmailBinding(SwipeRefreshLayout rootView, RecyclerView emailReceivedListRecyclerView,
            SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.emailReceivedListRecyclerView = emailReceivedListRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Returns rootView, not swipeRefreshLayout, as the top view.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
