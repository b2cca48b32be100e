/*
 * Holds the root coordinator layout, the command list and the toolbar of one screen. There is no
 * inflate or bind here, so the caller finds the views itself and passes them to the constructor,
 * which stores them without any null check.
 */
package app.ui.binding;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of activity_command.xml. */
public final class CommandBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final RecyclerView commandRecycler;

    public final MaterialToolbar toolbar;

    public CommandBinding(CoordinatorLayout rootView, RecyclerView commandRecycler, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.commandRecycler = commandRecycler;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
