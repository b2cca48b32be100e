/*
 * Builds and holds the views of one participant row. inflate creates the row and passes its root
 * to bind, which finds each required child by id and throws naming the first one missing; the
 * constructor only stores the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torbenex.live.R;

/**
 * A participant row of a chat room (participants_list_item): the role badges row, the styled name
 * and the options icon.
 */
public final class ParticipantsListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout llRanks;

    public final TextView nameTextView;

    public final AppCompatImageView options;

    public ParticipantsListItemBinding(ConstraintLayout rootView, LinearLayout llRanks, TextView nameTextView, AppCompatImageView options) {
        this.rootView = rootView;
        this.llRanks = llRanks;
        this.nameTextView = nameTextView;
        this.options = options;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout params from a parent.
     */
    public static ParticipantsListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ParticipantsListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and attaches with addView when asked, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.participants_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ParticipantsListItemBinding bind(View rootView) {
        // id is the view being looked up, so the exception names the first one missing.
        int id;
        // A failed lookup breaks out of this block and skips the return; id then still holds the
        // missing view's id, so a layout without options throws naming the resource name of
        // R.id.options.
        missingId: {
            id = R.id.llRanks;
            LinearLayout llRanks = ViewBindings.findChildViewById(rootView, id);
            if (llRanks == null) {
                break missingId;
            }
            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }
            id = R.id.options;
            AppCompatImageView options = ViewBindings.findChildViewById(rootView, id);
            if (options == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ParticipantsListItemBinding((ConstraintLayout) rootView, llRanks, nameTextView, options);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
