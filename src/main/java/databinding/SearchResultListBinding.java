/*
 * Wraps a ViewFlipper root that holds the empty-message text and the results list.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout_search_result_list_view, merged into SearchResultListView: the empty
 * message and the results list.
 */
public final class SearchResultListBinding implements ViewBinding {
    /**
     * A ViewFlipper shows one child at a time. getRoot returns it with that type, so callers can
     * use setDisplayedChild without a cast.
     */
    public final ViewFlipper rootView;
    public final TextView emptyText;
    public final RecyclerView searchListView;

    public SearchResultListBinding(ViewFlipper rootView, TextView emptyText, RecyclerView searchListView) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.searchListView = searchListView;
    }

    @Override
    public ViewFlipper getRoot() {
        return rootView;
    }
}
