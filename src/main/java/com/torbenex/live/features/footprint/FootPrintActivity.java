package com.torbenex.live.features.footprint;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.R;
import com.torbenex.live.features.user.viewmodel.UserViewModel;

import alert.ui.AlertListController;
import app.chat2.ToolbarController;
import app.ui.binding.FootPrintBinding;
import footprint.FootPrintBaseActivity;
import footprint.FootPrintLoadingHandler;
import footprint.FootPrintProfileClick;
import footprint.FootPrintResultHandler;

/**
 * Who viewed the user's profile (the profile's foot prints). A press on a row opens that viewer's
 * profile.
 */
public final class FootPrintActivity extends FootPrintBaseActivity<FootPrintBinding> {
    public static final int DEFAULT_INDEX = 0;

    /** Built once, in the first onCreate; FootPrintResultHandler fills it. */
    public AlertListController footPrintListAdapter;

    @Override
    public final FootPrintBinding getViews() {
        View root = getLayoutInflater().inflate(R.layout.activity_foot_print, null, false);
        // id names the view being looked up, so the exception reports the first one missing.
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.footPrintRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                return new FootPrintBinding((CoordinatorLayout) root, toolbar, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarController toolbar = setupToolbar(getBinding().toolbar);
        toolbar.setTitle(R.string.title_foot_prints);
        toolbar.setHomeButtonEnabled(true);
        if (this.footPrintListAdapter == null) {
            // Mode 2 hooks the row presses (FootPrintItemClickListener) to FootPrintProfileClick.
            this.footPrintListAdapter = new AlertListController(new FootPrintProfileClick(this), 2);
            this.footPrintListAdapter.setupRecycler(savedInstanceState, getBinding().footPrintRecyclerView);
        }
        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.loadFootPrints(new FootPrintLoadingHandler(this), new FootPrintResultHandler(this));
    }
}
