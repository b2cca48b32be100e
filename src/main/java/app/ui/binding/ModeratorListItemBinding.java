/*
 * Builds and holds the views of one moderator row: inflate creates the row and hands its root to
 * bind, which finds each required child by id and throws with the first missing id's resource
 * name; the constructor only stores the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbenex.live.R;

/**
 * A moderator row of the room info screens (moderator_list_item): photo, name, details and the
 * demote button; itemLayout is the root layout itself.
 */
public final class ModeratorListItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatButton demoteButton;

    public final TextView details;

    public final ConstraintLayout itemLayout;

    public final SimpleDraweeView profilePhoto;

    public final TextView username;

    public ModeratorListItemBinding(ConstraintLayout rootView, AppCompatButton demoteButton, TextView details, ConstraintLayout itemLayout, SimpleDraweeView profilePhoto, TextView username) {
        this.rootView = rootView;
        this.demoteButton = demoteButton;
        this.details = details;
        this.itemLayout = itemLayout;
        this.profilePhoto = profilePhoto;
        this.username = username;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with no parent and no attach, so the row gets no layout params from a
     * parent.
     */
    public static ModeratorListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ModeratorListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and attaches with addView below, so parent only lends layout params;
        // a true flag with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.moderator_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModeratorListItemBinding bind(View rootView) {
        // id is the view being looked up, so the exception names the first one missing.
        int id;
        // Each failed lookup breaks out of this block, skipping the return, so control falls
        // through to the throw with id still holding the missing view's id; for example, a layout
        // without details throws naming the resource name of R.id.details.
        missingId: {
            id = R.id.demoteButton;
            AppCompatButton demoteButton = ViewBindings.findChildViewById(rootView, id);
            if (demoteButton == null) {
                break missingId;
            }
            id = R.id.details;
            TextView details = ViewBindings.findChildViewById(rootView, id);
            if (details == null) {
                break missingId;
            }
            id = R.id.profilePhoto;
            SimpleDraweeView profilePhoto = ViewBindings.findChildViewById(rootView, id);
            if (profilePhoto == null) {
                break missingId;
            }
            id = R.id.username;
            TextView username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }
            // rootView is passed twice, as the root and as itemLayout, so both fields point at one
            // view; the cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ModeratorListItemBinding((ConstraintLayout) rootView, demoteButton, details, (ConstraintLayout) rootView, profilePhoto, username);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
