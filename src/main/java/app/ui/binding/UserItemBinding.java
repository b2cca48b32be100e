/*
 * Binds one user row of a RecyclerView: avatar, name, info text, options and status icons, and a
 * top info row inside a MaterialCardView. inflate inflates layout_user_item and checks ten child
 * IDs in a fixed order. It keeps six of them in the binding; count, date, layout_icon and
 * seen_status only have to exist. The first failed check throws NullPointerException naming that
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.torbenex.live.R;

public final class UserItemBinding implements ViewBinding {
    public final SimpleDraweeView avatarView;
    public final MaterialCardView cardView;
    public final MaterialTextView infoView;
    public final MaterialTextView nameView;
    public final AppCompatImageView optionsView;
    public final MaterialCardView rootView;
    public final AppCompatImageView statusView;
    public final LinearLayoutCompat topInfoView;

    /**
     * cardView and rootView take separate parameters, but inflate passes the same card for both,
     * so there they refer to one view.
     */
    public UserItemBinding(MaterialCardView cardView, SimpleDraweeView avatarView, MaterialTextView infoView, MaterialCardView rootView, MaterialTextView nameView, AppCompatImageView optionsView, AppCompatImageView statusView, LinearLayoutCompat topInfoView) {
        this.cardView = cardView;
        this.avatarView = avatarView;
        this.infoView = infoView;
        this.rootView = rootView;
        this.nameView = nameView;
        this.optionsView = optionsView;
        this.statusView = statusView;
        this.topInfoView = topInfoView;
    }

    public static UserItemBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        View inflate = layoutInflater.inflate(R.layout.layout_user_item, recyclerView, false);
        // missingId is updated before each check so a failure reports the ID being checked; if
        // date is absent, for instance, the message names R.id.date.
        int missingId = R.id.count;
        // Only the presence of count is required; its result is discarded.
        if (((MaterialTextView) z5.w_2.o(inflate, R.id.count)) != null) {
            missingId = R.id.date;
            if (((MaterialTextView) z5.w_2.o(inflate, R.id.date)) != null) {
                missingId = R.id.icon;
                SimpleDraweeView avatar = (SimpleDraweeView) z5.w_2.o(inflate, R.id.icon);
                if (avatar != null) {
                    missingId = R.id.info;
                    MaterialTextView info = (MaterialTextView) z5.w_2.o(inflate, R.id.info);
                    if (info != null) {
                        // The root cast sits between the info and layout_icon checks, so a root
                        // that is not a MaterialCardView throws ClassCastException only after the
                        // first four checks have passed.
                        MaterialCardView card = (MaterialCardView) inflate;
                        missingId = R.id.layout_icon;
                        // layout_icon, like seen_status below, is required but not stored; a
                        // missing one still aborts the inflate.
                        if (((FrameLayout) z5.w_2.o(inflate, R.id.layout_icon)) != null) {
                            missingId = R.id.name;
                            MaterialTextView name = (MaterialTextView) z5.w_2.o(inflate, R.id.name);
                            if (name != null) {
                                missingId = R.id.options;
                                AppCompatImageView options = (AppCompatImageView) z5.w_2.o(inflate, R.id.options);
                                if (options != null) {
                                    missingId = R.id.seen_status;
                                    if (((AppCompatImageView) z5.w_2.o(inflate, R.id.seen_status)) != null) {
                                        missingId = R.id.status;
                                        AppCompatImageView status = (AppCompatImageView) z5.w_2.o(inflate, R.id.status);
                                        if (status != null) {
                                            missingId = R.id.top_info;
                                            LinearLayoutCompat topInfo = (LinearLayoutCompat) z5.w_2.o(inflate, R.id.top_info);
                                            if (topInfo != null) {
                                                // card fills both cardView and rootView.
                                                return new UserItemBinding(card, avatar, info, card, name, options, status, topInfo);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check fails; getResourceName turns missingId into its full resource
        // name for the exception text.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        // Returns cardView, which after inflate is the same MaterialCardView as rootView.
        return this.cardView;
    }
}
