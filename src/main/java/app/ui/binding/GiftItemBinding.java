/*
 * Holds one gift-store cell: two text views and an icon inside a linear layout. The fields are
 * final, set in the constructor, and read directly by whoever fills the cell.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;

/** View binding of layout_gift_store_item.xml. */
public final class GiftItemBinding implements ViewBinding {
    /**
     * Private, so the root is reachable only through getRoot, which keeps its LinearLayout type.
     */
    private final LinearLayout rootView;

    public final TextView giftItemActivityTextView;

    public final TextView giftItemCreditTextView;

    public final SimpleDraweeView giftItemIconImageView;

    /**
     * The two TextViews are next to each other in the argument list, so swapping them compiles but
     * shows each text in the other's view.
     */
    public GiftItemBinding(LinearLayout rootView, TextView giftItemActivityTextView, TextView giftItemCreditTextView, SimpleDraweeView giftItemIconImageView) {
        this.rootView = rootView;
        this.giftItemActivityTextView = giftItemActivityTextView;
        this.giftItemCreditTextView = giftItemCreditTextView;
        this.giftItemIconImageView = giftItemIconImageView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
