/*
 * Lists blocked users and unblocks them one at a time. onCreate builds the binding, a
 * BlockUserSheet with this activity as its listener, and a ListPage over blockUserList, then
 * launches a view-model coroutine that fills the list through the toggle and list handlers.
 * onBlock sends the unblock call for one item. Its busy handler forwards a flag to updateProgress,
 * and its completion handler does one of three things: shows the error, removes the row and
 * confirms, or shows the server's message. All calls share the lazily resolved ExploreViewModel
 * and run in its scope.
 */
package com.torbenex.live.features.explore.activity;

import util.ViewHelpers;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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

import app.explore.BlockUsersCoroutineKt;
import app.explore.UnblockUserCoroutineKt;

import app.remote.ApiResponse;

import app.error.SmartError;

import app.leaderboard.BlockUserItem;
import app.leaderboard.ListPage;

import app.sheet.BlockUserSheet;

import app.ui.binding.BlockUserBinding;

import app.ui.common.SimpleDialogFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import explore.handlers.BlockUserBaseActivity;
import explore.handlers.BlockUserListHandler;
import explore.handlers.BlockUserOptionsClickHandler;
import explore.handlers.BlockUserToggleHandler;

import com.mikepenz.fastadapter.FastAdapter;


import kotlin.jvm.internal.Reflection;
import jvm.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class BlockUserActivity extends BlockUserBaseActivity implements BlockUserSheet.Listener<BlockUserItem> {
    public static final int INITIAL_INDEX;
    /**
     * Holds the blocked-user rows. onBlock's completion handler removes an unblocked item through
     * its listAdapter.
     */
    public ListPage adapter;
    /**
     * Created in onCreate with this activity as both constructor arguments, the second one being
     * its listener.
     */
    public BlockUserSheet dialog;
    /**
     * The view model is resolved on the first getValue, from the store, factory and extras that
     * the producer lambdas read from this activity.
     */
    public final ViewModelLazy viewModelLazy;

    static {
        INITIAL_INDEX = 0;
    }

    public BlockUserActivity() {
        FactoryProducer factoryProducer = new FactoryProducer(this);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ExploreViewModel.class), new StoreProducer(this), factoryProducer, new ExtrasProducer(this));
    }

    @Override
    public final ViewBinding getViews() {
        // n always holds the ID being checked, so the exception names the first view that is
        // missing. scroller is required but is not kept in the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_block_user, null, false);
        int n = R.id.blockUserList;
        RecyclerView recyclerView = (RecyclerView)ViewHelpers.findChildViewById(view, R.id.blockUserList);
        if (recyclerView != null) {
            n = R.id.scroller;
            NestedScrollView blockScroller = (NestedScrollView)ViewHelpers.findChildViewById(view, R.id.scroller);
            if (blockScroller != null) {
                n = R.id.toolbar;
                MaterialToolbar blockToolbar = (MaterialToolbar)ViewHelpers.findChildViewById(view, R.id.toolbar);
                if (blockToolbar != null) {
                    n = R.id.userNotFound;
                    TextView blockUserNotFound = (TextView)ViewHelpers.findChildViewById(view, R.id.userNotFound);
                    if (blockUserNotFound != null) {
                        return new BlockUserBinding((CoordinatorLayout)view, recyclerView, blockToolbar, blockUserNotFound);
                    }
                }
            }
        }
        // Example: a layout without userNotFound leaves n at userNotFound, and the message names
        // that resource.
        final String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException(("Missing required view with ID: " + resourceName));
    }

    @Override
    public final void onBlock(final BlockUserItem item) {
        final ExploreViewModel viewModel = (ExploreViewModel)this.viewModelLazy.getValue();
        // The id must be a decimal integer string. "42" becomes 42, while a non-numeric id throws
        // NumberFormatException here, before anything is launched.
        final int userId = Integer.parseInt(item.item.getId());
        // Takes a Boolean busy flag and passes it to updateProgress with null as the first
        // argument.
        final class UnblockResultHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(final Object o) {
                final boolean busy = (Boolean)o;
                BlockUserActivity.this.updateProgress(null, busy);
                return Unit.INSTANCE;
            }

            public UnblockResultHandler() {
                super(1);
            }
        }
        final UnblockResultHandler unblockResultHandler = new UnblockResultHandler();
        final class UnblockCompletionHandler extends Lambda implements Function2 {
            @Override
            public final Object invoke(final Object o, final Object o2) {
                final ApiResponse apiResponse = (ApiResponse)o;
                final SmartError smartError = (SmartError)o2;
                Intrinsics.checkNotNullParameter((Object)apiResponse, "resp");
                // An error takes precedence: the response's success flag is only read when no
                // SmartError came back.
                if (smartError != null) {
                    BlockUserActivity.this.showError(smartError);
                }
                else if (apiResponse.getSuccess()) {
                    final ListPage listPage = BlockUserActivity.this.adapter;
                    if (listPage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // The item captured from onBlock is used, and its position is looked up only
                    // now. The removed row therefore matches the list as it is when the call
                    // completes.
                    final BlockUserItem unblocked = item;
                    Intrinsics.checkNotNullParameter((Object)unblocked, "item");
                    final FastAdapter fastAdapter = listPage.listAdapter;
                    if (fastAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                        throw null;
                    }
                    final int position = fastAdapter.getPosition(unblocked);
                    final com.mikepenz.fastadapter.adapters.FastItemAdapter positionAdapter = listPage.listAdapter;
                    if (positionAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                        throw null;
                    }
                    final int globalPosition = positionAdapter.getGlobalPosition(position);
                    // A negative position skips the removal, but the confirmation dialog below is
                    // still shown.
                    if (globalPosition >= 0) {
                        final com.mikepenz.fastadapter.adapters.FastItemAdapter removeAdapter = listPage.listAdapter;
                        if (removeAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                            throw null;
                        }
                        removeAdapter.remove(globalPosition);
                    }
                    // The confirmation text is built from the unblocked user's username.
                    new SimpleDialogFragment(R.drawable.ic_requestsent, "Unblocked", new StringBuilder("You have successfully unblocked ").append(item.item.getUsername()).toString(), "Ok", 16).showIn(BlockUserActivity.this);
                }
                else {
                    // On failure the response's own message is shown with the error icon.
                    new SimpleDialogFragment(R.drawable.ic_error, "Unblocked", apiResponse.getMessage(), "Ok", 16).showIn(BlockUserActivity.this);
                }
                return Unit.INSTANCE;
            }

            public UnblockCompletionHandler() {
                super(2);
            }
        }
        final UnblockCompletionHandler unblockCompletionHandler = new UnblockCompletionHandler();
        viewModel.getClass();
        // The unblock coroutine receives the busy handler, the view model, the numeric id and the
        // completion handler, in that order.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UnblockUserCoroutineKt.unBlockUser(unblockResultHandler, viewModel, userId, unblockCompletionHandler, continuation));
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final MaterialToolbar toolbar = ((BlockUserBinding) this.getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue((Object)toolbar, "views.toolbar");
        final ToolbarController setupToolbar = this.setupToolbar(toolbar);
        setupToolbar.setTitle(R.string.block_users);
        setupToolbar.setHomeButtonEnabled(true);
        // This activity is passed as both arguments, and the sheet reports back to it through
        // BlockUserSheet.Listener.
        this.dialog = new BlockUserSheet(this, this);
        // The ListPage is built only while adapter is unset, and setup receives the saved-state
        // bundle.
        if (this.adapter == null) {
            final ListPage listPage = this.adapter = new ListPage(new BlockUserOptionsClickHandler(this), 0);
            final RecyclerView blockUserList = ((BlockUserBinding) this.getBinding()).blockUserList;
            Intrinsics.checkNotNullExpressionValue((Object)blockUserList, "views.blockUserList");
            listPage.setup(bundle, blockUserList);
        }
        final ExploreViewModel viewModel = (ExploreViewModel)this.viewModelLazy.getValue();
        final BlockUserToggleHandler blockUserToggleHandler = new BlockUserToggleHandler(this);
        final BlockUserListHandler blockUserListHandler = new BlockUserListHandler(this);
        viewModel.getClass();
        // Loading starts on every onCreate, in viewModelScope, and reports through the toggle and
        // list handlers.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BlockUsersCoroutineKt.BlockUsersCoroutine(viewModel, 1, blockUserToggleHandler, blockUserListHandler, continuation));
    }
    
    /**
     * Returns the activity's default factory when viewModelLazy first resolves the view model.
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
     * Returns the activity's ViewModelStore, which owns the view model across configuration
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
