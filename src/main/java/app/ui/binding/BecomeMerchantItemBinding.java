/*
 * Stores one merchant row's views exactly as passed; getRoot returns rootView typed as
 * ConstraintLayout. rootView and container are separate fields of the same type, so whether they
 * are one view or an outer and an inner one is decided by whoever builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;

/** View binding of layout_become_merchant_item.xml. */
public final class BecomeMerchantItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView info;

    public final ConstraintLayout container;

    public final SimpleDraweeView profilePhoto;

    public final TextView username;

    public BecomeMerchantItemBinding(ConstraintLayout rootView, TextView info, ConstraintLayout container, SimpleDraweeView profilePhoto, TextView username) {
        this.rootView = rootView;
        this.info = info;
        this.container = container;
        this.profilePhoto = profilePhoto;
        this.username = username;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
