/*
 * Shows the game leader board. getViews binds a RecyclerView and a toolbar, and onCreate sets up
 * the toolbar, attaches a vertical list adapter and starts a coroutine in the ExploreViewModel's
 * scope that loads the leader board items. The coroutine gets a loading handler and a leaderboard
 * handler built on this activity. The ViewModel comes lazily from this activity's own store,
 * factory and extras through the GameBoard providers, so it is a separate instance from the one in
 * ExploreActivity.
 */
package com.torbenex.live.features.explore.activity;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.R;
import com.torbenex.live.features.explore.vm.ExploreViewModel;

import app.explore.LeaderBoardItemsCoroutineKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.chat2.ToolbarController;

import bindings.GameBoardBinding;

import explore.handlers.GameBoardActivityBase;
import explore.handlers.GameBoardItemSelectedReference;
import explore.handlers.GameBoardLeaderboardHandler;
import explore.handlers.GameBoardLoadingHandler;

import app.leaderboard.LeaderBoardGameAdapter;

import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class GameBoardActivity extends GameBoardActivityBase {
    public static final int INITIAL_INDEX = 0;
    public LeaderBoardGameAdapter boardAdapter;
    public final ViewModelLazy viewModel;

    @Override
    public final ViewBinding getViews() {
        View view = this.getLayoutInflater().inflate(R.layout.activity_gameboard, null, false);
        // id tracks the lookup in progress: if leader_board_items is missing the message names it,
        // and if only the toolbar is missing it names the toolbar.
        int id = R.id.leader_board_items;
        RecyclerView leaderBoardItems = (RecyclerView) ViewBindings.findChildViewById(view, R.id.leader_board_items);
        if (leaderBoardItems != null) {
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                return new GameBoardBinding((CoordinatorLayout) view, leaderBoardItems, toolbar);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaterialToolbar toolbar = ((GameBoardBinding)this.getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "views.toolbar");
        ToolbarController toolbarController = this.setupToolbar(toolbar);
        toolbarController.setTitle(R.string.leader_board);
        toolbarController.setHomeButtonEnabled(true);
        // The adapter is built once per activity instance; a later onCreate on the same instance
        // keeps the existing one.
        if (this.boardAdapter == null) {
            this.boardAdapter = new LeaderBoardGameAdapter(new GameBoardItemSelectedReference(this));
            // Orientation 1 is vertical, and false keeps the items in normal top-to-bottom order.
            LinearLayoutManager manager = new LinearLayoutManager(this, 1, false);
            RecyclerView items = ((GameBoardBinding)this.getBinding()).leaderBoardItems;
            items.setLayoutManager(manager);
            LeaderBoardGameAdapter adapter = this.boardAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("boardAdapter");
                throw null;
            }

            items.setAdapter(adapter);
        }

        // The first getValue() creates or fetches the ExploreViewModel from this activity's own
        // store.
        ExploreViewModel exploreViewModel = (ExploreViewModel)this.viewModel.getValue();
        GameBoardLoadingHandler loadingHandler = new GameBoardLoadingHandler(this);
        GameBoardLeaderboardHandler leaderboardHandler = new GameBoardLeaderboardHandler(this);
        // The load runs in the ViewModel's scope and its job is not kept, so nothing in this
        // activity cancels it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(exploreViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LeaderBoardItemsCoroutineKt.LeaderBoardItemsCoroutine(exploreViewModel, loadingHandler, leaderboardHandler, continuation));
    }

    /**
     * No ViewModel is created here; the first viewModel.getValue() in onCreate builds it from this
     * activity's store and default factory.
     */
    public GameBoardActivity() {
        GameBoardViewModelFactoryProvider factoryProducer = new GameBoardViewModelFactoryProvider(this);
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ExploreViewModel.class), new GameBoardViewModelStoreProvider(this), factoryProducer, new GameBoardCreationExtrasProvider(this));
    }
}
