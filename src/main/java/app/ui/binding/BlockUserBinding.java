/*
 * Holds the blocked-user screen's list, toolbar and empty-state text exactly as handed to the
 * constructor. Nothing is inflated, found or checked here, and rootView is reachable only through
 * getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of activity_block_user.xml. */
public final class BlockUserBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final RecyclerView blockUserList;

    public final MaterialToolbar toolbar;

    public final TextView emptyView;

    /**
     * Arguments are stored by position, root first and emptyView last.
     */
    public BlockUserBinding(CoordinatorLayout rootView, RecyclerView blockUserList, MaterialToolbar toolbar, TextView emptyView) {
        this.rootView = rootView;
        this.blockUserList = blockUserList;
        this.toolbar = toolbar;
        this.emptyView = emptyView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
