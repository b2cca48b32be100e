/*
 * Holds the three views of the footprint screen in public final fields that the constructor sets
 * once. Callers read the fields directly, and getRoot hands back the coordinator layout as the top
 * view.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds activity_foot_print: a toolbar over the list of profile views.
 */
public final class FootPrintBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final MaterialToolbar toolbar;
    public final RecyclerView footPrintRecyclerView;

    public FootPrintBinding(CoordinatorLayout root, MaterialToolbar toolbar, RecyclerView footPrintRecyclerView) {
        this.root = root;
        this.toolbar = toolbar;
        this.footPrintRecyclerView = footPrintRecyclerView;
    }

    /**
     * Meets the ViewBinding contract by returning the outermost view of the bound layout, the same
     * object as the root field.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
