/*
 * Holds the ratings screen's list and toolbar under its coordinator root, all set once by the
 * constructor; getRoot is typed as View, so callers wanting the CoordinatorLayout use the public
 * rootView field instead.
 */
package binding;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of activity_rates: the reviews list and the toolbar.
 */
public final class RatesBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final RecyclerView recycler;
    public final MaterialToolbar toolbar;

    public RatesBinding(CoordinatorLayout rootView, RecyclerView recycler, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
