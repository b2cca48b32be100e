/*
 * Inflates or binds the poll-creation screen and checks for each of its three required views.
 * inflate never attaches through the inflater; it adds the view to the parent itself when asked
 * and then calls bind. bind returns a binding only when the toolbar, the list and the button are
 * all found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.torbenex.live.R;

/**
 * Views of fragment_create_poll: toolbar, the question/option list and the create button.
 */
public final class FragmentCreatePollBinding implements ViewBinding {
    /**
     * Public and typed as LinearLayout, matching the covariant return of getRoot, so neither path
     * needs a cast.
     */
    public final LinearLayout rootView;
    public final MaterialToolbar createPollToolbar;
    public final RecyclerView createPollRecyclerView;
    public final MaterialButton createPollButton;

    public FragmentCreatePollBinding(LinearLayout rootView, MaterialToolbar createPollToolbar, RecyclerView createPollRecyclerView, MaterialButton createPollButton) {
        this.rootView = rootView;
        this.createPollToolbar = createPollToolbar;
        this.createPollRecyclerView = createPollRecyclerView;
        this.createPollButton = createPollButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach. The inflated root therefore has no layout params from a
     * parent until a caller adds it to one.
     */
    public static FragmentCreatePollBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent with a null parent throws at addView, because the view is added here rather
     * than by the inflater.
     */
    public static FragmentCreatePollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_poll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the exception names the first one missing. */
    public static FragmentCreatePollBinding bind(View root) {
        // The checks run from the toolbar to the list to the button. If the toolbar and the button
        // are both absent, the message names createPollToolbar and the button is never looked up.
        MaterialToolbar createPollToolbar = ViewBindings.findChildViewById(root, R.id.createPollToolbar);
        if (createPollToolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.createPollToolbar)));
        }
        RecyclerView createPollRecyclerView = ViewBindings.findChildViewById(root, R.id.createPollRecyclerView);
        if (createPollRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.createPollRecyclerView)));
        }
        MaterialButton createPollButton = ViewBindings.findChildViewById(root, R.id.createPollButton);
        if (createPollButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.createPollButton)));
        }
        // Requires the layout root to be a LinearLayout; any other root type throws
        // ClassCastException after all three lookups have succeeded.
        return new FragmentCreatePollBinding((LinearLayout) root, createPollToolbar, createPollRecyclerView, createPollButton);
    }
}
