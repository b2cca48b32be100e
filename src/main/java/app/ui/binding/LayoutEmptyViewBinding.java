/*
 * Inflates or binds the empty-result view and requires its message text. bind passes the cast root
 * as both rootView and container and fails with the resource name if the message view is missing.
 * inflate never attaches through the inflater and calls bind after any manual addView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import com.torbenex.live.R;

/**
 * Views of layout_empty_view, the not-found view that search screens include: container is the root
 * layout itself, message its text.
 */
public final class LayoutEmptyViewBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final LinearLayoutCompat container;

    public final MaterialTextView message;

    /**
     * Callers can pass different views for rootView and container, but bind always passes the same
     * one.
     */
    public LayoutEmptyViewBinding(LinearLayoutCompat rootView, LinearLayoutCompat container, MaterialTextView message) {
        this.rootView = rootView;
        this.container = container;
        this.message = message;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes wait until the view is added to a
     * container.
     */
    public static LayoutEmptyViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    public static LayoutEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutEmptyViewBinding bind(View rootView) {
        // id is the view being looked up, so the exception names the first one missing.
        int id;
        // The block holds the single required lookup; a null result breaks to the throw with id
        // still set to R.id.message.
        missingId: {
            id = R.id.message;
            MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            // The cast requires a LinearLayoutCompat root. The same object fills both root fields,
            // so container and getRoot always refer to one view.
            return new LayoutEmptyViewBinding((LinearLayoutCompat) rootView, (LinearLayoutCompat) rootView, message);
        }
        // getResourceName gives the full name of the missing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
