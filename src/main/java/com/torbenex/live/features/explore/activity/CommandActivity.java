/*
 * Fills commandRecycler with items loaded through ExploreViewModel. onCreate sets up the toolbar
 * and builds a GameAdapter over the recycler when none exists yet. It then launches a coroutine in
 * the view model's scope that reports through the toggle and leaderboard handlers. The view model
 * is resolved lazily, from this activity's store, factory and creation extras, by the three
 * producer lambdas.
 */
package com.torbenex.live.features.explore.activity;

import util.ViewHelpers;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import app.chat2.ToolbarController;

import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.R;
import com.torbenex.live.features.explore.vm.ExploreViewModel;

import app.explore.CommandsCoroutineKt;

import participant.GameAdapter;

import app.ui.binding.CommandBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import explore.handlers.CommandActivityBase;
import explore.handlers.CommandLeaderboardHandler;
import explore.handlers.CommandToggleHandler;
import explore.handlers.NoopGiftItemHandler;

import kotlin.jvm.internal.Reflection;
import jvm.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class CommandActivity extends CommandActivityBase {

    /**
     * Created in onCreate and bound to commandRecycler there.
     */
    public GameAdapter adapter;
    /**
     * Resolves ExploreViewModel on the first getValue, so no store access happens in the
     * constructor.
     */
    public final ViewModelLazy viewModelLazy;

    public CommandActivity() {
        FactoryProducer factoryProducer = new FactoryProducer(this);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ExploreViewModel.class), new StoreProducer(this), factoryProducer, new ExtrasProducer(this));
    }

    @Override
    public final ViewBinding getViews() {
        // n always holds the ID being checked, so the exception names the first view that is
        // missing. scroller must exist, but only the recycler and the toolbar go into the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_command, null, false);
        int n = R.id.commandRecycler;
        RecyclerView recyclerView = (RecyclerView)ViewHelpers.findChildViewById(view, R.id.commandRecycler);
        if (recyclerView != null) {
            n = R.id.scroller;
            if ((NestedScrollView)ViewHelpers.findChildViewById(view, R.id.scroller) != null) {
                n = R.id.toolbar;
                MaterialToolbar commandToolbar = (MaterialToolbar)ViewHelpers.findChildViewById(view, R.id.toolbar);
                if (commandToolbar != null) {
                    return new CommandBinding((CoordinatorLayout)view, recyclerView, commandToolbar);
                }
            }
        }
        // Example: if commandRecycler is found but scroller is not, n is scroller and the message
        // names it.
        final String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException(("Missing required view with ID: " + resourceName));
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final MaterialToolbar toolbar = ((CommandBinding) this.getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue((Object)toolbar, "views.toolbar");
        final ToolbarController setupToolbar = this.setupToolbar(toolbar);
        setupToolbar.setTitle(R.string.command);
        setupToolbar.setHomeButtonEnabled(true);
        // The GameAdapter is created only while adapter is unset, and setup gets the saved-state
        // bundle.
        if (this.adapter == null) {
            final GameAdapter gameAdapter = this.adapter = new GameAdapter(NoopGiftItemHandler.INSTANCE, 1);
            final RecyclerView commandRecycler = ((CommandBinding) this.getBinding()).commandRecycler;
            Intrinsics.checkNotNullExpressionValue((Object)commandRecycler, "views.commandRecycler");
            gameAdapter.setup(bundle, commandRecycler);
        }
        // The first access here creates or fetches the view model from this activity's store.
        final ExploreViewModel viewModel = (ExploreViewModel)this.viewModelLazy.getValue();
        final CommandToggleHandler commandToggleHandler = new CommandToggleHandler(this);
        final CommandLeaderboardHandler commandLeaderboardHandler = new CommandLeaderboardHandler(this);
        viewModel.getClass();
        // Loading restarts on each onCreate. It runs in viewModelScope, so its lifetime follows
        // the view model, not this activity.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CommandsCoroutineKt.CommandsCoroutine(viewModel, commandToggleHandler, commandLeaderboardHandler, continuation));
    }

    /**
     * Returns the activity's default ViewModelProvider.Factory for viewModelLazy.
     */
    public static final class FactoryProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public FactoryProducer(final ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            final ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue((Object)factory, "defaultViewModelProviderFactory");
            return factory;
        }
    }

    /**
     * Returns the activity's ViewModelStore, where the view model is kept across configuration
     * changes.
     */
    public static final class StoreProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public StoreProducer(final ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            final ViewModelStore store = this.activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue((Object)store, "viewModelStore");
            return store;
        }
    }

    /**
     * Returns the default creation extras that the factory receives.
     */
    public static final class ExtrasProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ExtrasProducer(final ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
