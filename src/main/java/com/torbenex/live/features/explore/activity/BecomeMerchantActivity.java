/*
 * Shows pending merchant requests in two recycler lists and lets the user act on each one through
 * a bottom sheet. onCreate builds the binding, the sheet and both list controllers, then starts a
 * view-model coroutine that loads the requests and reports through the loading and requests
 * handlers. showRequestSheet fills the sheet for a clicked request and wires its accept and reject
 * rows. onConfirm and onCancel choose a coroutine by the item's requestType. Every call runs in
 * the scope of the ExploreViewModel that viewModelLazy resolves, and reports back through handler
 * objects that are given this activity.
 */
package com.torbenex.live.features.explore.activity;

import util.ViewHelpers;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import app.chat2.ToolbarController;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.R;
import com.torbenex.live.features.explore.vm.ExploreViewModel;

import app.explore.BecomeMerchantRequestsCoroutineKt;
import app.explore.MerchantRequestAcceptTaskKt;
import app.explore.MerchantRequestRejectTaskKt;
import app.explore.RenewMerchantRequestAcceptCoroutineKt;
import app.explore.RenewMerchantRequestRejectCoroutineKt;

import app.dialog.SheetActionClickListener;
import app.dialog.SheetItemClickListener;

import app.leaderboard.MerchantRequestItem;

import app.model3.Photo;

import app.sheet.BecomeMerchantSheet;

import app.ui.binding.BecomeMerchantBinding;

import adapters.ListController;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import explore.handlers.BecomeMerchantAcceptRenewHandler;
import explore.handlers.BecomeMerchantBusyHandler;
import explore.handlers.BecomeMerchantItemAction;
import explore.handlers.BecomeMerchantItemHandler;
import explore.handlers.BecomeMerchantLoadingHandler;
import explore.handlers.BecomeMerchantProgressHandler;
import explore.handlers.BecomeMerchantRefreshHandler;
import explore.handlers.BecomeMerchantRenewHandler;
import explore.handlers.BecomeMerchantRequestsHandler;
import explore.handlers.BecomeMerchantSheetHandler;
import explore.handlers.BecomeMerchantSheetResultHandler;
import explore.handlers.BecomeMerchantSpinnerHandler;
import explore.handlers.InjectableActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.image.ImageLoader;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.FunctionReferenceImpl;
import jvm.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import merchant.dialog.MerchantRequestDialog;

import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class BecomeMerchantActivity extends InjectableActivity implements BecomeMerchantSheet.Listener<MerchantRequestItem> {
    public static final int INITIAL_INDEX;
    /**
     * Controller for the merchant request list in merchantRecycler. It is created only in
     * onCreate.
     */
    public ListController adapter;
    /**
     * Controller for the list in merchantRenewRecycler. It is created in the same onCreate branch
     * as adapter, so the two are set together.
     */
    public ListController adapterRenewMerchant;
    /**
     * One sheet is reused for every row. It is created in onCreate, so showRequestSheet cannot run
     * before then.
     */
    public BecomeMerchantSheet bottomSheet;
    /**
     * Resolves ExploreViewModel on the first getValue, using the store, factory and creation
     * extras that the three producer lambdas read from this activity at that moment. This keeps
     * access to the store out of the constructor.
     */
    public final ViewModelLazy viewModelLazy;

    static {
        INITIAL_INDEX = 0;
    }

    public BecomeMerchantActivity() {
        FactoryProducer factoryProducer = new FactoryProducer(this);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ExploreViewModel.class), new StoreProducer(this), factoryProducer, new ExtrasProducer(this));
    }

    // Fills the action sheet with the clicked request and wires its accept and reject rows.
    public static final void showRequestSheet(final BecomeMerchantActivity activity, final View view, final MerchantRequestItem merchantRequestItem) {
        // getClass() acts as a null check: it throws NullPointerException when activity is null.
        activity.getClass();
        // Only clicks on the row's layout view open the sheet. Clicks on any other view do
        // nothing.
        if (view.getId() == R.id.layout) {
            final BecomeMerchantSheet sheet = activity.bottomSheet;
            String url = null;
            // bottomSheet is unset until onCreate, so a call that arrives earlier fails here.
            if (sheet == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sheet");
                throw null;
            }
            Intrinsics.checkNotNullParameter((Object)merchantRequestItem, "item");
            sheet.show();
            SimpleDraweeView iconView;
            Photo profile;
            // For "merchant_request" items the sheet shows the requesting user. Every other type
            // shows the merchant. Both branches read the name and the profile photo the same way.
            if (Intrinsics.areEqual(merchantRequestItem.requestType, "merchant_request")) {
                final TextView nameView = (TextView)sheet.findViewById(R.id.name);
                if (nameView != null) {
                    nameView.setText(merchantRequestItem.item.getUser().getUsername());
                }
                iconView = (SimpleDraweeView)sheet.findViewById(R.id.icon);
                if (iconView != null) {
                    profile = merchantRequestItem.item.getUser().getProfile();
                    // url stays null when the user has no profile, and that null is passed on to
                    // ImageLoader.load.
                    if (profile != null) {
                        url = profile.getUrl();
                    }
                    ImageLoader.load(iconView, url);
                }
            }
            else {
                final TextView nameView = (TextView)sheet.findViewById(R.id.name);
                if (nameView != null) {
                    nameView.setText(merchantRequestItem.item.getMerchant().getUsername());
                }
                iconView = (SimpleDraweeView)sheet.findViewById(R.id.icon);
                if (iconView != null) {
                    profile = merchantRequestItem.item.getMerchant().getProfile();
                    if (profile != null) {
                        url = profile.getUrl();
                    }
                    ImageLoader.load(iconView, url);
                }
            }
            // The action rows are looked up on every call, and each gets a new click listener that
            // holds this item. That listener replaces the one left from the previously shown
            // request.
            final View acceptView = sheet.findViewById(R.id.accept);
            if (acceptView != null) {
                final TextView acceptName = (TextView)acceptView.findViewById(R.id.name);
                if (acceptName != null) {
                    acceptName.setText(R.string.title_friend_request_sheet_accept);
                }
                final AppCompatImageView acceptIcon = (AppCompatImageView)acceptView.findViewById(R.id.icon);
                if (acceptIcon != null) {
                    acceptIcon.setImageResource(R.drawable.ic_accept);
                }
                acceptView.setOnClickListener(new SheetActionClickListener(3, sheet, merchantRequestItem));
            }
            final View rejectView = sheet.findViewById(R.id.reject);
            if (rejectView != null) {
                final TextView rejectName = (TextView)rejectView.findViewById(R.id.name);
                if (rejectName != null) {
                    rejectName.setText(R.string.title_friend_request_sheet_reject);
                    rejectName.setTextColor(-65536);
                }
                final AppCompatImageView rejectIcon = (AppCompatImageView)rejectView.findViewById(R.id.icon);
                if (rejectIcon != null) {
                    rejectIcon.setImageResource(R.drawable.ic_unfriend);
                }
                rejectView.setOnClickListener(new SheetItemClickListener(2, sheet, merchantRequestItem));
            }
        }
    }
    
    @Override
    public final ViewBinding getViews() {
        // The layout is inflated without a parent, then each required child is checked in turn. n
        // always holds the ID currently being checked, so the exception names the first view that
        // is missing.
        View view = getLayoutInflater().inflate(R.layout.activity_become_merchant, null, false);
        int n = R.id.merchantPanel;
        // merchantPanel must exist but is not kept. Only the two recyclers and the toolbar go into
        // the binding.
        if ((NestedScrollView)ViewHelpers.findChildViewById(view, R.id.merchantPanel) != null) {
            n = R.id.merchantRecycler;
            RecyclerView recyclerView = (RecyclerView)ViewHelpers.findChildViewById(view, R.id.merchantRecycler);
            if (recyclerView != null) {
                n = R.id.merchantRenewRecycler;
                RecyclerView recyclerView2 = (RecyclerView)ViewHelpers.findChildViewById(view, R.id.merchantRenewRecycler);
                if (recyclerView2 != null) {
                    n = R.id.toolbar;
                    MaterialToolbar merchantToolbar = (MaterialToolbar)ViewHelpers.findChildViewById(view, R.id.toolbar);
                    if (merchantToolbar != null) {
                        return new BecomeMerchantBinding((CoordinatorLayout)view, recyclerView, recyclerView2, merchantToolbar);
                    }
                }
            }
        }
        // Example: if merchantPanel and merchantRecycler are found but merchantRenewRecycler is
        // not, n is merchantRenewRecycler and its resource name goes into the message.
        final String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException(("Missing required view with ID: " + resourceName));
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The cast to BecomeMerchantBinding relies on getViews, which is the code that builds that
        // binding.
        final MaterialToolbar toolbar = ((BecomeMerchantBinding) this.getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue((Object)toolbar, "views.toolbar");
        final ToolbarController setupToolbar = this.setupToolbar(toolbar);
        setupToolbar.setTitle(R.string.merchant_request);
        setupToolbar.setHomeButtonEnabled(true);
        // This activity is passed as both constructor arguments, and it is the sheet's listener
        // through BecomeMerchantSheet.Listener.
        this.bottomSheet = new BecomeMerchantSheet(this, this);
        // Both controllers are built only while adapter is unset. The saved-state bundle is handed
        // to each setUpRecycler call.
        if (this.adapter == null) {
            this.adapter = new ListController(new BecomeMerchantItemHandler(this), 2);
            this.adapterRenewMerchant = new ListController(new BecomeMerchantItemAction(this), 2);
            final ListController adapter = this.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            final RecyclerView merchantRecycler = ((BecomeMerchantBinding) this.getBinding()).merchantRecycler;
            Intrinsics.checkNotNullExpressionValue((Object)merchantRecycler, "views.merchantRecycler");
            adapter.setUpRecycler(bundle, merchantRecycler);
            final ListController adapterRenewMerchant = this.adapterRenewMerchant;
            if (adapterRenewMerchant == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterRenewMerchant");
                throw null;
            }
            final RecyclerView merchantRenewRecycler = ((BecomeMerchantBinding) this.getBinding()).merchantRenewRecycler;
            Intrinsics.checkNotNullExpressionValue((Object)merchantRenewRecycler, "views.merchantRenewRecycler");
            adapterRenewMerchant.setUpRecycler(bundle, merchantRenewRecycler);
        }
        final ExploreViewModel viewModel = this.getViewModel();
        final BecomeMerchantLoadingHandler becomeMerchantLoadingHandler = new BecomeMerchantLoadingHandler(this);
        final BecomeMerchantRequestsHandler becomeMerchantRequestsHandler = new BecomeMerchantRequestsHandler(this);
        // getClass() again serves as a null check on the view model before its scope is used.
        viewModel.getClass();
        // Loading starts on every onCreate. It runs in viewModelScope, which is cancelled when the
        // view model is cleared, not when this activity is destroyed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BecomeMerchantRequestsCoroutineKt.BecomeMerchantRequestsCoroutine(viewModel, becomeMerchantLoadingHandler, becomeMerchantRequestsHandler, continuation));
    }
    
    @Override
    public final void onCancel(final MerchantRequestItem merchantRequestItem) {
        // Items that are not merchant requests launch the renew-accept coroutine directly.
        // Merchant requests first open MerchantRequestDialog, and its callback launches the accept
        // call.
        if (!Intrinsics.areEqual(merchantRequestItem.requestType, "merchant_request")) {
            try {
                final ExploreViewModel viewModel = this.getViewModel();
                // The item's id is what goes out as userId.
                final String userId = merchantRequestItem.item.getId();
                final BecomeMerchantBusyHandler becomeMerchantBusyHandler = new BecomeMerchantBusyHandler(this);
                final BecomeMerchantAcceptRenewHandler becomeMerchantAcceptRenewHandler = new BecomeMerchantAcceptRenewHandler(this, merchantRequestItem);
                viewModel.getClass();
                Intrinsics.checkNotNullParameter((Object)userId, "userId");
                // The try only covers building the handlers and launching. A coroutine that fails
                // later does not reach this catch.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RenewMerchantRequestAcceptCoroutineKt.renewMerchantRequestAcceptCoroutine(viewModel, userId, becomeMerchantBusyHandler, becomeMerchantAcceptRenewHandler, continuation));
            }
            catch (Exception ex) {}
        }
        else {
            try {
                // The dialog gets a CreatePressedHandler bound to this activity, and the
                // activity's toString() is used as the fragment tag.
                new MerchantRequestDialog(merchantRequestItem, new CreatePressedHandler(this)).show(this.getSupportFragmentManager(), this.toString());
            }
            catch (Exception ex) {
                // A failure to show the dialog is printed, while the other branch drops its
                // exception without output.
                ex.printStackTrace();
            }
        }
    }
    
    @Override
    public final void onConfirm(final MerchantRequestItem merchantRequestItem) {
        // Merchant requests launch merchantRequestReject, and other types launch the renew-reject
        // coroutine. Each passes the item id, a handler built from this activity, and a handler
        // built from the activity and the item.
        final boolean isMerchantRequest = Intrinsics.areEqual(merchantRequestItem.requestType, "merchant_request");
        try {
            if (isMerchantRequest) {
                final ExploreViewModel viewModel = this.getViewModel();
                final String userId = merchantRequestItem.item.getId();
                final BecomeMerchantRefreshHandler becomeMerchantRefreshHandler = new BecomeMerchantRefreshHandler(this);
                final BecomeMerchantSheetResultHandler becomeMerchantSheetResultHandler = new BecomeMerchantSheetResultHandler(this, merchantRequestItem);
                viewModel.getClass();
                Intrinsics.checkNotNullParameter((Object)userId, "userId");
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> MerchantRequestRejectTaskKt.merchantRequestReject(viewModel, userId, becomeMerchantRefreshHandler, becomeMerchantSheetResultHandler, continuation));
            }
            else {
                final ExploreViewModel viewModel2 = this.getViewModel();
                final String userId2 = merchantRequestItem.item.getId();
                final BecomeMerchantSpinnerHandler becomeMerchantSpinnerHandler = new BecomeMerchantSpinnerHandler(this);
                final BecomeMerchantRenewHandler becomeMerchantRenewHandler = new BecomeMerchantRenewHandler(this, merchantRequestItem);
                viewModel2.getClass();
                Intrinsics.checkNotNullParameter((Object)userId2, "userId");
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RenewMerchantRequestRejectCoroutineKt.renewMerchantRequestRejectCoroutine(viewModel2, userId2, becomeMerchantSpinnerHandler, becomeMerchantRenewHandler, continuation));
            }
        }
        catch (Exception ex) {}
    }
    
    public final ExploreViewModel getViewModel() {
        // The first call creates or fetches the ExploreViewModel from this activity's
        // ViewModelStore. Later calls return the cached instance.
        return (ExploreViewModel)this.viewModelLazy.getValue();
    }
    
    /**
     * Function reference that MerchantRequestDialog receives as its callback. invoke launches the
     * accept coroutine itself, using the bound activity as the receiver.
     */
    public static final class CreatePressedHandler extends FunctionReferenceImpl implements Function2 {
        @Override
        public final Object invoke(final Object o, final Object o2) {
            // The second argument is unboxed through Number, so an Integer 250 arrives as 250.0.
            this.invoke((MerchantRequestItem)o, ((Number)o2).doubleValue());
            return Unit.INSTANCE;
        }

        public void invoke(final MerchantRequestItem merchantRequestItem, final double n) {
            Intrinsics.checkNotNullParameter((Object)merchantRequestItem, "p0");
            // receiver is the listener given to the constructor, so it must be a
            // BecomeMerchantActivity or this cast throws ClassCastException.
            final BecomeMerchantActivity becomeMerchantActivity = (BecomeMerchantActivity)this.receiver;
            final int index = BecomeMerchantActivity.INITIAL_INDEX;
            becomeMerchantActivity.getClass();
            try {
                final ExploreViewModel viewModel = becomeMerchantActivity.getViewModel();
                final String userId = merchantRequestItem.item.getId();
                final BecomeMerchantProgressHandler becomeMerchantProgressHandler = new BecomeMerchantProgressHandler(becomeMerchantActivity);
                final BecomeMerchantSheetHandler becomeMerchantSheetHandler = new BecomeMerchantSheetHandler(becomeMerchantActivity, merchantRequestItem);
                viewModel.getClass();
                Intrinsics.checkNotNullParameter((Object)userId, "userId");
                // The double is passed unchanged to merchantRequestAccept, right after the item
                // id.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> MerchantRequestAcceptTaskKt.merchantRequestAccept(viewModel, userId, n, becomeMerchantProgressHandler, becomeMerchantSheetHandler, continuation));
            }
            catch (Exception ex) {}
        }
        
        public CreatePressedHandler(final BecomeMerchantSheet.Listener listener) {
            // Arity 2 matches invoke(Object, Object), and the listener becomes the bound receiver
            // that invoke reads.
            super(2, listener, BecomeMerchantActivity.class, "onCreatePressed", "onCreatePressed(Lcom/torbenex/live/features/explore/adapter/BecomeMerchantRequestItem;D)V", 0);
        }
    }
    
    /**
     * Returns the activity's default ViewModelProvider.Factory when viewModelLazy first resolves
     * the view model.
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
     * Returns the activity's ViewModelStore, which owns the view model and keeps it across
     * configuration changes.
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
     * Returns the activity's default creation extras, which the factory receives when it creates
     * the view model.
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
