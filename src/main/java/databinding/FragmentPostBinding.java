/*
 * Holds the views of the story feed fragment under a ConstraintLayout root. It is built only
 * through its constructor, with views found by the caller.
 */
package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torbenex.live.features.story.search.SearchResultListView;

/**
 * Views of fragment_post, the public story feed: toolbar, post list, search results and the
 * scroll-to-top button.
 */
public final class FragmentPostBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FloatingActionButton actionUp;
    /**
     * A custom view whose own children come from SearchResultListBinding. Here it is held like the
     * list and the toolbar.
     */
    public final SearchResultListView searchResultListView;
    public final RecyclerView storyRecycler;
    public final MaterialToolbar toolbar;

    public FragmentPostBinding(ConstraintLayout rootView, FloatingActionButton actionUp, SearchResultListView searchResultListView, RecyclerView storyRecycler, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionUp = actionUp;
        this.searchResultListView = searchResultListView;
        this.storyRecycler = storyRecycler;
        this.toolbar = toolbar;
    }

    /**
     * Narrows getRoot to ConstraintLayout, so callers can use the root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
