/*
 * Activity for the poll-creation screen: getViews inflates its layout and binds three required
 * views, and onCreate hides the toolbar and, when savedState is null, adds CreatePollFragment into
 * the container.
 */
package com.torbenex.live.features.poll.create.activity;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.R;

import app.fragment2.CreatePollFragment;
import app.ui.binding.CreatePollBinding;
import kotlin.jvm.internal.Intrinsics;
import poll.PollBaseActivity;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreatePollActivity extends PollBaseActivity
{
    public static final int INITIAL_STATE = 0;
    
    @Override
    public final ViewBinding getViews() {
        final View inflate = this.getLayoutInflater().inflate(R.layout.activity_create_poll, null, false);
        // Tracks which required view is being looked up, for the error message
        int missingId = R.id.appBarLayout;
        // Views are checked in order (app bar, container, toolbar), and missingId is set before
        // each lookup, so the exception names the first one absent; for example, with the first
        // two present and no toolbar, missingId ends as R.id.toolbar.
        if ((AppBarLayout)ViewBindings.findChildViewById(inflate, R.id.appBarLayout) != null) {
            missingId = R.id.container;
            final FragmentContainerView fragmentContainerView = (FragmentContainerView)ViewBindings.findChildViewById(inflate, R.id.container);
            if (fragmentContainerView != null) {
                // The layout root itself is the CoordinatorLayout, so a different root type would
                // fail this cast.
                final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)inflate;
                final MaterialToolbar materialToolbar = (MaterialToolbar)ViewBindings.findChildViewById(inflate, R.id.toolbar);
                if (materialToolbar != null) {
                    return new CreatePollBinding(coordinatorLayout, fragmentContainerView, materialToolbar);
                }
                missingId = R.id.toolbar;
            }
        }
        // getResourceName returns the full package:type/entry name, making the message point at
        // the exact view.
        final String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        ((CreatePollBinding)this.getBinding()).toolbar.setVisibility(8);
        // The fragment is added only when savedState is null.
        if (this.savedState == null) {
            final View container = ((CreatePollBinding)this.getBinding()).container;
            Intrinsics.checkNotNullExpressionValue((Object)container, "views.container");
            final FragmentManager fragmentManager = this.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue((Object)fragmentManager, "supportFragmentManager");
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            final int id = container.getId();
            // The transaction builds the fragment from its class through the manager's factory.
            transaction.add(id, CreatePollFragment.class, null);
            // commit schedules the transaction on the main thread instead of running it at once.
            transaction.commit();
        }
    }
}
