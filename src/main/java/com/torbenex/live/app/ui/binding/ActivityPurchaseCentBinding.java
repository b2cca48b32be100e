/*
 * Holds the views of the purchase-cents screen; it has no inflate or bind of its own, so its
 * caller must find the root, the access button, the list and the toolbar and pass them to the
 * constructor.
 */
package com.torbenex.live.app.ui.binding;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/** View binding of activity_purchase_cent.xml. */
public final class ActivityPurchaseCentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final MaterialButton buttonMentorAccess;

    public final RecyclerView centsRecycler;

    public final MaterialToolbar toolbar;

    public ActivityPurchaseCentBinding(CoordinatorLayout rootView, MaterialButton buttonMentorAccess, RecyclerView centsRecycler, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonMentorAccess = buttonMentorAccess;
        this.centsRecycler = centsRecycler;
        this.toolbar = toolbar;
    }

    /**
     * Returns CoordinatorLayout rather than View, so callers get the typed root without a cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
