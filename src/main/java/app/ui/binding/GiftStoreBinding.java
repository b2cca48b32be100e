/*
 * Keeps the gift store screen's views: two lists, the search input and its close button, a
 * dismissible hint row and the toolbar. References are final and set only in the constructor.
 * getRoot returns the coordinator layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of activity_gift_store.xml. */
public final class GiftStoreBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final ImageView closeNotificationButton;

    /**
     * Both lists are RecyclerViews and sit next to each other in the constructor, so the argument
     * order alone decides which field gets which list.
     */
    public final RecyclerView giftSearchRecycler;

    public final RecyclerView giftStoreRecycler;

    public final ImageButton giftsSearchCloseImageView;

    public final EditText inputSearch;

    public final LinearLayout llCopyHint;

    public final MaterialToolbar toolbar;

    /**
     * Positional, and the two ImageView-family arguments are set apart by type, ImageView versus
     * ImageButton, but the two RecyclerViews are not.
     */
    public GiftStoreBinding(CoordinatorLayout rootView, ImageView closeNotificationButton, RecyclerView giftSearchRecycler, RecyclerView giftStoreRecycler, ImageButton giftsSearchCloseImageView, EditText inputSearch, LinearLayout llCopyHint, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.closeNotificationButton = closeNotificationButton;
        this.giftSearchRecycler = giftSearchRecycler;
        this.giftStoreRecycler = giftStoreRecycler;
        this.giftsSearchCloseImageView = giftsSearchCloseImageView;
        this.inputSearch = inputSearch;
        this.llCopyHint = llCopyHint;
        this.toolbar = toolbar;
    }

    /**
     * Returns the private root with its CoordinatorLayout type.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
