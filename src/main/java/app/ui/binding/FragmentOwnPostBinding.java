/*
 * Holds the toolbar, the post list and the floating button of the own-posts screen in final fields
 * set by the constructor. getRoot returns the constraint layout typed as such.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of fragment_ownpost, the signed-in user's own posts: toolbar, post list and the
 * scroll-to-top button.
 */
public final class FragmentOwnPostBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FloatingActionButton actionUp;
    public final RecyclerView storyRecycler;
    public final MaterialToolbar toolbar;

    /**
     * The arguments are positional, and the button comes before the list and the toolbar, so
     * callers must follow this order, not the order of the views on screen.
     */
    public FragmentOwnPostBinding(ConstraintLayout rootView, FloatingActionButton actionUp, RecyclerView storyRecycler, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionUp = actionUp;
        this.storyRecycler = storyRecycler;
        this.toolbar = toolbar;
    }

    /**
     * The covariant ConstraintLayout return spares callers a cast when they need layout-specific
     * calls.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
