/*
 * Holds the posts screen's toolbar, posts list and the SwipeRefreshLayout around it; the
 * constructor only stores them.
 */
package app.ui.binding;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of activity_posts_with_hash_tag: the posts of a hashtag or caption search, with pull to
 * refresh.
 */
public final class PostsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final RecyclerView rvPosts;
    /**
     * After a pull, the refresh indicator keeps showing until a caller calls setRefreshing(false);
     * this class never does.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final MaterialToolbar toolbar;

    /**
     * No null checks; a null view surfaces only where its field is used.
     */
    public PostsBinding(CoordinatorLayout rootView, RecyclerView rvPosts, SwipeRefreshLayout swipeRefreshLayout, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.rvPosts = rvPosts;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
