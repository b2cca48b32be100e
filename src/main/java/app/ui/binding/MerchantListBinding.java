/*
 * Inflates one merchant list row for a RecyclerView and binds six views: the constraint root,
 * badge image, date and details text, profile photo and username. The inflate method checks nine
 * child IDs in a fixed order, throwing on the first absent one, and casts the root in the middle
 * of that sequence. The divider, expire text and verified icon are among the required IDs, so a
 * layout missing any of them fails too.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbenex.live.R;

import util.ViewFinder;

public final class MerchantListBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView badge;

    public final TextView date;

    public final TextView details;

    /**
     * avatar is a Fresco SimpleDraweeView found under R.id.profilePhoto; the field name and the ID
     * differ.
     */
    public final SimpleDraweeView avatar;

    public final TextView username;

    public MerchantListBinding(ConstraintLayout root, ImageView badge, TextView date,
                               TextView details, SimpleDraweeView avatar, TextView username) {
        this.root = root;
        this.badge = badge;
        this.date = date;
        this.details = details;
        this.avatar = avatar;
        this.username = username;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static MerchantListBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        View inflated = inflater.inflate(R.layout.layout_merchant_list, parent, false);
        ImageView badge = (ImageView) ViewFinder.findChildViewById(inflated, R.id.badge);
        if (badge == null) {
            int missingId = R.id.badge;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        TextView date = (TextView) ViewFinder.findChildViewById(inflated, R.id.date);
        if (date == null) {
            int missingId = R.id.date;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        TextView details = (TextView) ViewFinder.findChildViewById(inflated, R.id.details);
        if (details == null) {
            int missingId = R.id.details;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // The divider is taken as a plain View with no cast, so any view type under that ID
        // passes.
        View divider = ViewFinder.findChildViewById(inflated, R.id.divider);
        if (divider == null) {
            int missingId = R.id.divider;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        TextView expire = (TextView) ViewFinder.findChildViewById(inflated, R.id.expire);
        if (expire == null) {
            int missingId = R.id.expire;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // The root is cast after five checks, so a root that is not a ConstraintLayout throws
        // ClassCastException here even when profilePhoto is also missing, because that lookup
        // comes later.
        ConstraintLayout root = (ConstraintLayout) inflated;
        SimpleDraweeView avatar = (SimpleDraweeView) ViewFinder.findChildViewById(inflated, R.id.profilePhoto);
        if (avatar == null) {
            int missingId = R.id.profilePhoto;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        TextView username = (TextView) ViewFinder.findChildViewById(inflated, R.id.username);
        if (username == null) {
            int missingId = R.id.username;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // verified is checked last; for a layout missing both date and verified the message names
        // date, the earlier lookup.
        ImageView verified = (ImageView) ViewFinder.findChildViewById(inflated, R.id.verified);
        if (verified == null) {
            int missingId = R.id.verified;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // Arguments follow the constructor's order root, badge, date, details, avatar, username.
        return new MerchantListBinding(root, badge, date, details, avatar, username);
    }
}
