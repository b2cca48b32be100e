/*
 * Inflates or binds one forward-message user row and checks that each required child exists.
 * inflate always inflates without attaching and then hands the view to bind. bind looks up the
 * four children in turn, and either builds the binding or throws with the resource name of the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.torbenex.live.R;

/**
 * A user row of the forward-message list (layout_forward_user_item): photo, name, details and the
 * send button.
 */
public final class ForwardUserItemBinding implements ViewBinding {
    /**
     * Private, so outside code reaches the card only through getRoot, which returns it with its
     * MaterialCardView type.
     */
    private final MaterialCardView rootView;

    public final TextView details;

    public final SimpleDraweeView profilePhoto;

    public final Button sendButton;

    public final TextView username;

    public ForwardUserItemBinding(MaterialCardView rootView, TextView details, SimpleDraweeView profilePhoto, Button sendButton, TextView username) {
        this.rootView = rootView;
        this.details = details;
        this.profilePhoto = profilePhoto;
        this.sendButton = sendButton;
        this.username = username;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no parent from which to build layout params, so the root's
     * layout_ attributes are ignored until the view is added somewhere.
     */
    public static ForwardUserItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach. When attachToParent is true, the view is added with
     * addView instead, which needs a non-null parent.
     */
    public static ForwardUserItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_forward_user_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ForwardUserItemBinding bind(View rootView) {
        // id is the view being looked up, so the exception names the first one missing.
        int id;
        // Each failed lookup breaks out of this block, which skips the return and falls through to
        // the throw, with id still holding the view that was not found.
        missingId: {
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
            id = R.id.sendButton;
            Button sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }
            id = R.id.username;
            TextView username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }
            // The cast needs the layout's root to be a MaterialCardView. Any other root type
            // throws ClassCastException here, not the missing-view error.
            return new ForwardUserItemBinding((MaterialCardView) rootView, details, profilePhoto, sendButton, username);
        }
        // getResourceName turns the numeric id into its full resource name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
