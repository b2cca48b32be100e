/*
 * Binds one who-reacted row. inflate builds it from inwe_ui_item_user_reaction, and bind finds the
 * avatar, reaction icon, status image and name below the root, in that order. Only when all four
 * exist does bind cast the root to ConstraintLayout and build the binding. The first child not
 * found stops the lookup and is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torbenex.live.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A row of the who-reacted list (inwe_ui_item_user_reaction): avatar, appearance status, name and
 * the reaction icon.
 */
public final class UserReactionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final CircleImageView ivProfile;

    public final ImageView ivReaction;

    public final AppCompatImageView status;

    public final TextView username;

    public UserReactionBinding(ConstraintLayout rootView, CircleImageView ivProfile, ImageView ivReaction, AppCompatImageView status, TextView username) {
        this.rootView = rootView;
        this.ivProfile = ivProfile;
        this.ivReaction = ivReaction;
        this.status = status;
        this.username = username;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static UserReactionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false and added by hand when asked, so bind receives
     * the row's own root. A true flag with a null parent fails in addView.
     */
    public static UserReactionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.inwe_ui_item_user_reaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UserReactionBinding bind(View rootView) {
        // id is the view being looked up, so the exception names the first one missing.
        int id;
        missingId: {
            id = R.id.ivProfile;
            // Null here means no view below the root has this id, and the break skips the
            // remaining lookups.
            CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }
            id = R.id.ivReaction;
            ImageView ivReaction = ViewBindings.findChildViewById(rootView, id);
            if (ivReaction == null) {
                break missingId;
            }
            id = R.id.status;
            AppCompatImageView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }
            id = R.id.username;
            TextView username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }
            // The root cast runs only after all four lookups pass, so a wrong root type throws
            // ClassCastException here rather than a missing-view error.
            return new UserReactionBinding((ConstraintLayout) rootView, ivProfile, ivReaction, status, username);
        }
        // Gives the failing id's full package:type/entry name, for example one ending in id/status
        // when the status image is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
