/*
 * Holds the account screen's views; the balance summary comes as a nested LayoutSwitchBinding, so
 * its views are read through accountHead rather than from here. The constructor only stores the
 * given objects.
 */
package app.ui.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of activity_myaccount.xml; accountHead binds the balance summary inside it. */
public final class MyAccountBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final LayoutSwitchBinding accountHead;

    public final RecyclerView accountRecyclerView;

    public final NestedScrollView scroller;

    public final MaterialToolbar toolbar;

    /**
     * Stores the nested binding as given, so it must be built before this object.
     */
    public MyAccountBinding(CoordinatorLayout rootView, LayoutSwitchBinding accountHead, RecyclerView accountRecyclerView, NestedScrollView scroller, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.accountHead = accountHead;
        this.accountRecyclerView = accountRecyclerView;
        this.scroller = scroller;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
