/*
 * Collects the merchant panel's views behind typed fields: toolbar, profile picture and badge,
 * user texts, a detail label and value pair, stats and tags sections, and two lists. Construction
 * is plain storage of the given views; the private root is reachable only through getRoot, which
 * returns it as a CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of activity_merchant_panel.xml. */
public final class MerchantPanelBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final MaterialToolbar toolbar;

    /**
     * A Fresco SimpleDraweeView, so the picture is set from a URI, for example with setImageURI,
     * rather than from a bitmap.
     */
    public final SimpleDraweeView profileImage;

    public final ImageView badgeImage;

    public final TextView usernameText;

    public final TextView userInfoText;

    public final TextView detailLabel;

    public final TextView detailValue;

    public final LinearLayout statsLayout;

    public final TextView trailReceivedText;

    public final TextView expireText;

    public final RecyclerView merchantRecycler;

    public final LinearLayout tagsLayout;

    public final RecyclerView tagsRecycler;

    /**
     * Fourteen positional arguments with six TextViews and two RecyclerViews among them; passing
     * two of a kind in the wrong order still compiles and binds the wrong view.
     */
    public MerchantPanelBinding(CoordinatorLayout rootView, MaterialToolbar toolbar, SimpleDraweeView profileImage, ImageView badgeImage, TextView usernameText, TextView userInfoText, TextView detailLabel, TextView detailValue, LinearLayout statsLayout, TextView trailReceivedText, TextView expireText, RecyclerView merchantRecycler, LinearLayout tagsLayout, RecyclerView tagsRecycler) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.profileImage = profileImage;
        this.badgeImage = badgeImage;
        this.usernameText = usernameText;
        this.userInfoText = userInfoText;
        this.detailLabel = detailLabel;
        this.detailValue = detailValue;
        this.statsLayout = statsLayout;
        this.trailReceivedText = trailReceivedText;
        this.expireText = expireText;
        this.merchantRecycler = merchantRecycler;
        this.tagsLayout = tagsLayout;
        this.tagsRecycler = tagsRecycler;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
