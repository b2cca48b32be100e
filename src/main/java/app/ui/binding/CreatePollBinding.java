/*
 * Holds one layout's root, fragment container and toolbar as a ViewBinding; the constructor stores
 * each view as passed, and the final fields keep them fixed afterward.
 */
package app.ui.binding;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of activity_create_poll: the container of the poll form and the toolbar.
 */
public final class CreatePollBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final FragmentContainerView container;
    public final MaterialToolbar toolbar;

    public CreatePollBinding(CoordinatorLayout rootView, FragmentContainerView container, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
    }

    /**
     * The return type narrows ViewBinding's View to CoordinatorLayout, a covariant override Java
     * allows, so callers get the layout type without casting.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
