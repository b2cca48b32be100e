/*
 * Wraps one CentPackage as a FastAdapter list row bound through PurchaseCentItemBinding.
 * createBinding inflates layout_purchase_cent_item and collects its amount, price and
 * popular-label views, and bindView then fills them from the package. Equality and hashing
 * delegate to the wrapped package, and the row type is a fixed resource id.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import binding.PurchaseCentItemBinding;

import com.torbenex.live.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import purchase.CentPackage;


import app.image3.w_2;

public final class CentPurchaseItem extends com.mikepenz.fastadapter.binding.ModelAbstractBindingItem<CentPackage, PurchaseCentItemBinding> {
    /**
     * The package shown by this row, null-checked in the constructor and read on every bind.
     */
    public final CentPackage item;

    @Override
    public boolean equals(Object other) {
        return this.item.equals(other);
    }

    @Override
    public int getType() {
        return R.id.adapter_gift_store_item_id;
    }

    @Override
    public int hashCode() {
        return this.item.hashCode();
    }

    public CentPurchaseItem(CentPackage item) {
        super(item);
        // super receives the item before this check runs, because the super call has to come first
        // in a Java constructor.
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    @Override
    public void bindView(PurchaseCentItemBinding viewBinding, List payloads) {
        PurchaseCentItemBinding binding = (PurchaseCentItemBinding)viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        TextView priceView = binding.price;

        // The package's price and credit are shown. payloads is only null-checked, so a
        // partial rebind sets the same values.
        priceView.setText("USD " + this.item.getPrice());
        TextView amountView = binding.amount;
        amountView.setText(String.valueOf(this.item.getCredit()));
        // 8 is View.GONE, so the popular label is always hidden and leaves no gap in the row.
        binding.tvIsPopular.setVisibility(8);

    }

    @Override
    public void unbindView(PurchaseCentItemBinding viewBinding) {
        // Only the argument is checked and nothing is cleared, since bindView overwrites price,
        // amount and label visibility whenever a recycled row is reused.
        Intrinsics.checkNotNullParameter((PurchaseCentItemBinding)viewBinding, "binding");
    }

    @Override
    public PurchaseCentItemBinding createBinding(LayoutInflater inflater, android.view.ViewGroup parent) {
        // id holds the last view looked up, so the exception below names the one that came back
        // null; for example, with amount and price found but tvIsPopular missing, the message
        // names tvIsPopular.
        int id;
        View rootView = inflater.inflate(R.layout.layout_purchase_cent_item, parent, false);
        id = R.id.amount;
        TextView amountView = (TextView) w_2.o(rootView, id);
        if (amountView != null) {
            RelativeLayout layout = (RelativeLayout) rootView;
            id = R.id.price;
            TextView priceView = (TextView) w_2.o(rootView, id);
            if (priceView != null) {
                id = R.id.tvIsPopular;
                TextView popularView = (TextView) w_2.o(rootView, id);
                if (popularView != null) {
                    // The root RelativeLayout fills both the root slot and the container slot;
                    // ListController uses container as the click target for these rows.
                    return new PurchaseCentItemBinding(layout, amountView, layout, priceView, popularView);
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
