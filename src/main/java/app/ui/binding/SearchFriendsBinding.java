/*
 * Gathers the friend-search screen's views for its activity. The caller looks each one up and
 * passes it in, and getRoot returns the CoordinatorLayout to show.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of activity_search_friends: the search field with its clear button, the not-found view,
 * the results list and the toolbar.
 */
public final class SearchFriendsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final ImageButton closeButton;
    public final EditText inputSearch;
    /**
     * Not a view but a nested HeaderBinding, so callers reach the not-found view's parts through
     * that binding's own members.
     */
    public final HeaderBinding emptyLayout;
    public final RecyclerView recycler;
    public final MaterialToolbar toolbar;

    public SearchFriendsBinding(CoordinatorLayout rootView, ImageButton closeButton, EditText inputSearch, HeaderBinding emptyLayout, RecyclerView recycler, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.inputSearch = inputSearch;
        this.emptyLayout = emptyLayout;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
