/*
 * Holds the expanded search-result screen's list and toolbar under its coordinator root, each
 * passed in once by the constructor.
 */
package binding;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of fragment_search_result_expanded: the full list of one search section and the toolbar.
 */
public final class ExpandedSearchResultBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final RecyclerView searchResultListView;
    public final MaterialToolbar toolbar;

    public ExpandedSearchResultBinding(CoordinatorLayout rootView, RecyclerView searchResultListView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.searchResultListView = searchResultListView;
        this.toolbar = toolbar;
    }

    /**
     * Returns the CoordinatorLayout type rather than View, which ViewBinding allows, so callers
     * get the layout type without a cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
