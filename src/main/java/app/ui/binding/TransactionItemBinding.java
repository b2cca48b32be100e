/*
 * Holds one transaction row's views, passed in by the caller in constructor order, and getRoot is
 * typed as the LinearLayout itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout_transaction_item.xml. */
public final class TransactionItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView date;

    public final TextView details;

    public final ImageView icon;

    public final TextView txn;

    /**
     * date, details and txn are all TextView, so their position in this call is the only thing
     * that keeps them apart.
     */
    public TransactionItemBinding(LinearLayout rootView, TextView date, TextView details, ImageView icon, TextView txn) {
        this.rootView = rootView;
        this.date = date;
        this.details = details;
        this.icon = icon;
        this.txn = txn;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
