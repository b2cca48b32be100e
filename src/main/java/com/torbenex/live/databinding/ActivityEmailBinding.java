/*
 * Inflates activity_email without a parent and binds it: bind looks up the four ids in array
 * order, throws a NullPointerException naming the first one not found, and otherwise casts each
 * view by its index and the root to CoordinatorLayout.
 */
package com.torbenex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.torbenex.live.R;

/**
 * View binding of activity_email (EmailActivity: received/sent tabs and the compose button).
 */
public final class ActivityEmailBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final FloatingActionButton composeEmail;
    public final ViewPager2 pager;
    public final TabLayout tabs;
    public final MaterialToolbar toolbar;

    private ActivityEmailBinding(CoordinatorLayout rootView, FloatingActionButton composeEmail, ViewPager2 pager,
            TabLayout tabs, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.composeEmail = composeEmail;
        this.pager = pager;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityEmailBinding inflate(LayoutInflater inflater) {
        // A null parent means the root is created unattached with no parent layout params; the
        // caller places it, for example through setContentView.
        return bind(inflater.inflate(R.layout.activity_email, null, false));
    }

    public static ActivityEmailBinding bind(View root) {
        // The index of each id fixes its slot in views, so views[0] is composeEmail and views[3]
        // is toolbar, matching the casts below; adding or reordering an id means changing both
        // places.
        int[] ids = {R.id.composeEmail, R.id.pager, R.id.tabs, R.id.toolbar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new ActivityEmailBinding((CoordinatorLayout) root, (FloatingActionButton) views[0], (ViewPager2) views[1],
                (TabLayout) views[2], (MaterialToolbar) views[3]);
    }
}
