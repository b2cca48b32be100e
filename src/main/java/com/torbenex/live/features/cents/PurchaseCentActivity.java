/*
 * Shows a list of cent purchase packages with a toolbar and a mentor-only button. onCreate sets up
 * the toolbar, a payment sheet, the button's visibility from the stored user's roles and a
 * ListController on the recycler, then calls loadPurchases. That method resolves the lazily
 * created ExploreViewModel and starts a coroutine in its scope; progress flags return through
 * ProgressCallback, and the package list or an error returns through PurchasesCallback. The
 * adapter field is shared by onCreate and PurchasesCallback, which throws if it runs before
 * onCreate has built the adapter.
 */
package com.torbenex.live.features.cents;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.torbenex.live.R;
import adapters.ListController;
import app.chat2.ToolbarController;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.error.SmartError;
import app.explore.CentsPackagesCoroutineKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;
import listeners.QueenClickListener;
import app.model3.Rules;
import app.model3.User2;
import session.SessionStore;
import com.torbenex.live.app.ui.binding.ActivityPurchaseCentBinding;
import features.cents.payment.HiltPurchaseCentActivity;
import features.cents.payment.PurchaseItemCallback;
import features.cents.payment.PurchaseSheetBinder;
import com.torbenex.live.features.explore.vm.ExploreViewModel;
import payment.PaymentSheetView;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.mikepenz.fastadapter.FastAdapter;

public final class PurchaseCentActivity extends HiltPurchaseCentActivity {
    public static final int INITIAL_VALUE = 0;
    public SessionStore pref;
    public ListController adapter;
    public PaymentSheetView paymentSheet;
    public final ViewModelLazy viewModel;

    // Inflates the layout and binds the required child views.
    @Override
    public final ViewBinding getViews() {
        View view = getLayoutInflater().inflate(R.layout.activity_purchase_cent, null, false);
        // id follows each lookup, so a missing child is reported by the first name not found; a
        // layout with the button and recycler but no toolbar fails with the toolbar's resource
        // name.
        int id = R.id.buttonMentorAccess;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.buttonMentorAccess);
        if (button != null) {
            id = R.id.centsRecycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.centsRecycler);
            if (recyclerView != null) {
                id = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    return new ActivityPurchaseCentBinding((CoordinatorLayout) view, button, recyclerView, toolbar);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public PurchaseCentActivity() {
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        // Only provider objects are created here; the activity's store, factory and extras are
        // read when loadPurchases first calls getValue(), after the activity is past construction.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ExploreViewModel.class), new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaterialToolbar materialToolbar = ((ActivityPurchaseCentBinding) getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(materialToolbar, "views.toolbar");
        ToolbarController setupToolbar = setupToolbar(materialToolbar);
        setupToolbar.setTitle(R.string.purchase_cents);
        setupToolbar.setHomeButtonEnabled(true);
        this.paymentSheet = new PaymentSheetView(this, new PurchaseItemCallback(this));
        // pref must be assigned before onCreate reaches this point, otherwise an
        // uninitialized-property exception is thrown.
        SessionStore sessionStore = this.pref;
        if (sessionStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }
        User2 user = sessionStore.getUser();
        // A null user or null role list leaves the button as the layout defines it; the loop only
        // makes it visible, for each role equal to "mentor", and never hides it.
        if (user != null) {
            Iterable roles = user.getRoles();
            if (roles != null) {
                Iterator iterator = roles.iterator();
                while (iterator.hasNext()) {
                    if (Intrinsics.areEqual(((Rules) iterator.next()).getRole(), "mentor")) {
                        ((ActivityPurchaseCentBinding) getBinding()).buttonMentorAccess.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // The ListController is created only when none exists yet, so a second pass on the same
        // instance keeps the existing adapter; setUpRecycler also receives savedInstanceState.
        if (this.adapter == null) {
            ListController listController = this.adapter = new ListController(new PurchaseSheetBinder(this), 0);
            RecyclerView recyclerView = ((ActivityPurchaseCentBinding) getBinding()).centsRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "views.centsRecycler");
            listController.setUpRecycler(savedInstanceState, recyclerView);
        }
        ((ActivityPurchaseCentBinding) getBinding()).buttonMentorAccess.setOnClickListener(new QueenClickListener(5, this));
        loadPurchases(false);
    }

    /**
     * Forwards each boolean progress flag to updateProgress with a null first argument.
     */
    private final class ProgressCallback extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object obj) {
            boolean booleanValue = (Boolean) obj;
            PurchaseCentActivity.this.updateProgress(null, booleanValue);
            return Unit.INSTANCE;
        }

        public ProgressCallback() {
            super(1);
        }
    }

    /**
     * Receives the result as (list, error). An error takes precedence: it is shown and any list is
     * ignored. With no error, a non-null list replaces the adapter's items, and a null list
     * changes nothing.
     */
    public final class PurchasesCallback extends Lambda implements Function2 {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            invoke((List) obj, (SmartError) obj2);
            return Unit.INSTANCE;
        }

        public PurchasesCallback() {
            super(2);
        }

        public final void invoke(List list, SmartError smartError) {
            if (smartError != null) {
                PurchaseCentActivity.this.showError(smartError);
                return;
            }
            if (list != null) {
                PurchaseCentActivity purchaseCentActivity = PurchaseCentActivity.this;
                ListController listController = purchaseCentActivity.adapter;
                if (listController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdapter = listController.fastAdapter;
                if (fastAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                    throw null;
                }
                // Clearing the FastItemAdapter directly, before submitting through the
                // ListController, drops the previous load's items before the new ones go in.
                fastAdapter.clear();
                ListController listController2 = purchaseCentActivity.adapter;
                if (listController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                listController2.submitItems(list);
            }
        }
    }

    /**
     * isPull is only passed through to CentsPackagesCoroutine. The coroutine runs in
     * viewModelScope, so it is cancelled when the view model is cleared rather than with this
     * activity instance. An exception while resolving the view model or launching is caught and
     * dropped, so no error reaches the callbacks.
     */
    public final void loadPurchases(boolean isPull) {
        try {
            ExploreViewModel exploreViewModel = (ExploreViewModel) this.viewModel.getValue();
            ProgressCallback progressCallback = new ProgressCallback();
            PurchasesCallback purchasesCallback = new PurchasesCallback();
            BuildersKt.launch(ViewModelKt.getViewModelScope(exploreViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CentsPackagesCoroutineKt.CentsPackagesCoroutine(exploreViewModel, isPull, progressCallback, purchasesCallback, continuation));
        } catch (Exception unused) {
        }
    }
}
