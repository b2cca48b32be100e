/*
 * Stores the alert screen's views exactly as handed to the constructor, with no lookup or null
 * check. root is both a public field and the value of getRoot. The binding only holds references;
 * it does not decide whether emptyView or the list is visible.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds activity_alert: the alert list in its card, the toolbar, and the text shown while there
 * are no alerts (emptyView).
 */
public final class AlertActivityBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final MaterialCardView alertCardView;
    public final RecyclerView alertListRecyclerView;
    public final MaterialToolbar toolbar;
    public final TextView emptyView;

    /**
     * Arguments are stored by position. The toolbar sits between the list and emptyView, so calls
     * must keep that order.
     */
    public AlertActivityBinding(CoordinatorLayout root, MaterialCardView alertCardView, RecyclerView alertListRecyclerView, MaterialToolbar toolbar, TextView emptyView) {
        this.root = root;
        this.alertCardView = alertCardView;
        this.alertListRecyclerView = alertListRecyclerView;
        this.toolbar = toolbar;
        this.emptyView = emptyView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
