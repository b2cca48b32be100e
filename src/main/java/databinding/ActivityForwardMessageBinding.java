/*
 * Inflates activity_forward_message and wraps its LinearLayout root, the list and the toolbar in
 * one object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.R;

/**
 * View binding of activity_forward_message: the toolbar and the list of friends a message can be
 * forwarded to.
 */
public final class ActivityForwardMessageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView forwardUserRecyclerView;
    public final MaterialToolbar toolbar;

    public ActivityForwardMessageBinding(LinearLayout rootView, RecyclerView forwardUserRecyclerView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.forwardUserRecyclerView = forwardUserRecyclerView;
        this.toolbar = toolbar;
    }

    public static ActivityForwardMessageBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller adds the root to its window, for example through
        // setContentView.
        View root = inflater.inflate(R.layout.activity_forward_message, null, false);
        // The findViewById results are not checked. A view missing from the layout leaves its
        // field null instead of failing here, and a view of another type fails with
        // ClassCastException at this call.
        return new ActivityForwardMessageBinding((LinearLayout) root,
                root.findViewById(R.id.forwardUserRecyclerView), root.findViewById(R.id.toolbar));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
