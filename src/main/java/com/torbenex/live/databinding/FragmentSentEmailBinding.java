/*
 * Inflates fragment_sent_email, optionally adds it to a parent, and binds it: only the list is
 * looked up by id, since the layout's root is itself the SwipeRefreshLayout.
 */
package com.torbenex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torbenex.live.R;

/**
 * View binding of fragment_sent_email (SentEmailFragment: the sent list under a pull-to-refresh).
 */
public final class FragmentSentEmailBinding implements ViewBinding {
    /**
     * rootView and swipeRefreshLayout hold the same object, both set from the root in bind.
     */
    public final SwipeRefreshLayout rootView;
    public final RecyclerView emailSentListRecyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentSentEmailBinding(SwipeRefreshLayout rootView, RecyclerView emailSentListRecyclerView,
            SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.emailSentListRecyclerView = emailSentListRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentSentEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added by addView only when asked, so bind gets the
        // layout's own root; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_sent_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSentEmailBinding bind(View root) {
        RecyclerView list = ViewBindings.findChildViewById(root, R.id.emailSentListRecyclerView);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.emailSentListRecyclerView)));
        }
        // The cast throws ClassCastException if the layout's root is not a SwipeRefreshLayout.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) root;
        return new FragmentSentEmailBinding(swipeRefreshLayout, list, swipeRefreshLayout);
    }
}
