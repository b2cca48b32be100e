/*
 * Holds the merchant screen's two lists and toolbar exactly as handed in; no views are looked up
 * or checked here, and getRoot returns the root typed as CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of activity_become_merchant.xml. */
public final class BecomeMerchantBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final RecyclerView merchantRecycler;

    public final RecyclerView merchantRenewRecycler;

    public final MaterialToolbar toolbar;

    /**
     * merchantRecycler and merchantRenewRecycler share a type, so swapping them at the call would
     * compile and leave each field naming the other list.
     */
    public BecomeMerchantBinding(CoordinatorLayout rootView, RecyclerView merchantRecycler, RecyclerView merchantRenewRecycler, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.merchantRecycler = merchantRecycler;
        this.merchantRenewRecycler = merchantRenewRecycler;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
