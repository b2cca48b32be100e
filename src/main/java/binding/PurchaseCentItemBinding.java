/*
 * Holds one purchase row's views; rootView stays private and is reached only through getRoot,
 * typed as RelativeLayout.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout_purchase_cent_item.xml. */
public final class PurchaseCentItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView amount;

    public final RelativeLayout container;

    public final TextView price;

    public final TextView tvIsPopular;

    /**
     * rootView and container are both RelativeLayouts, and amount, price and tvIsPopular are all
     * TextViews, so only argument order keeps them apart.
     */
    public PurchaseCentItemBinding(RelativeLayout rootView, TextView amount, RelativeLayout container, TextView price, TextView tvIsPopular) {
        this.rootView = rootView;
        this.amount = amount;
        this.container = container;
        this.price = price;
        this.tvIsPopular = tvIsPopular;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
