/*
 * Shows the account screen: a header with balance fields and a transfer-credit button, and a
 * transaction list loaded by page number. onCreate wires the button and a scroll listener, creates
 * the list holder once, requests the balance through the user view model and then loads page
 * currentPage. loadAccountData sends the loading state to the progress indicator. On success it
 * replaces the list items and records in emptyState whether anything came back; on error it shows
 * a toast. onSaveInstanceState writes the list adapter's state into the bundle, so it needs the
 * holder that onCreate creates.
 */
package com.torbenex.live.features.myaccount;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.R;
import com.torbenex.live.features.user.viewmodel.UserViewModel;

import app.account.MyAccountBalanceHandler;
import app.account.MyAccountBaseActivity;
import app.account.MyAccountToggleListener;
import app.account.OpenTransferCreditClickListener;
import app.chat2.ToolbarController;
import extensions.ViewExtensions;
import app.error.SmartError;
import app.scheduling.CallbackAdapter;
import app.ui.binding.LayoutSwitchBinding;
import app.ui.binding.MyAccountBinding;
import app.view.ViewRequestHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import hl.i_2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.net.UnknownHostException;
import java.util.List;

import vk.k_2;

import app.image3.w_2;

public final class MyAccountActivity extends MyAccountBaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public final ViewModelLazy viewModelDelegate;
    /**
     * Created once in onCreate; onSaveInstanceState and the history result callback both require
     * it to be set.
     */
    public ViewRequestHolder adapter;
    /**
     * Page requested by onCreate; it starts at 0 as an int field and nothing in this class assigns
     * it.
     */
    public int currentPage;
    /**
     * True after a successful load that returned an empty list or no list at all; an error leaves
     * it unchanged.
     */
    public boolean emptyState;

    public MyAccountActivity() {
        MyAccountActivityFactoryProvider factoryProvider = new MyAccountActivityFactoryProvider(this);
        // The delegate builds the shared UserViewModel rather than an account-specific type, using
        // the store, factory and extras providers.
        viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(UserViewModel.class), new MyAccountActivityStoreProvider(this), factoryProvider, new MyAccountActivityExtrasProvider(this));
    }

    /**
     * Order is toolbar, then the transfer button and scroll listener, then the list holder, then
     * the balance request, then the first history page.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaterialToolbar toolbar = ((MyAccountBinding) getBinding()).toolbar;
        i_2.e(toolbar, "views.toolbar");
        ToolbarController controller = setupToolbar(toolbar);
        controller.setTitle(R.string.menu_my_account);
        controller.setHomeButtonEnabled(true);
        final MyAccountActivity myAccountActivity = this;
        // The cast requires the header binding's fifthChild to be an AppCompatButton.
        ViewExtensions.onClick((AppCompatButton) ((MyAccountBinding) getBinding()).accountHead.fifthChild, new OpenTransferCreditClickListener(myAccountActivity));
        ((MyAccountBinding) getBinding()).scroller.setOnScrollChangeListener(new CallbackAdapter(13, this));
        // Keeps an existing holder instead of replacing it; setupRecycler receives
        // savedInstanceState together with the recycler.
        if (this.adapter == null) {
            ViewRequestHolder viewRequestHolder = this.adapter = new ViewRequestHolder();
            RecyclerView recyclerView = ((MyAccountBinding) myAccountActivity.getBinding()).accountRecyclerView;
            i_2.e(recyclerView, "views.accountRecyclerView");
            viewRequestHolder.setupRecycler(savedInstanceState, recyclerView);
        }
        UserViewModel viewModel = (UserViewModel) viewModelDelegate.getValue();
        MyAccountToggleListener myAccountToggleListener = new MyAccountToggleListener(myAccountActivity);
        MyAccountBalanceHandler myAccountBalanceHandler = new MyAccountBalanceHandler(myAccountActivity);
        // The balance request is issued before loadAccountData, through the toggle listener and
        // balance handler built just above.
        viewModel.loadAccountBalance(myAccountToggleListener, myAccountBalanceHandler);
        // With currentPage never assigned here, the first launch requests page 0.
        loadAccountData(this.currentPage);
    }

    /**
     * Writes the FastAdapter's state into outState and then calls super. If adapter or its primary
     * is null, a throw null path runs and super is never called.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        i_2.f(outState, "outState");
        ViewRequestHolder viewRequestHolder = this.adapter;
        if (viewRequestHolder != null) {
            // primary is cast to FastAdapter, so it must hold one.
            com.mikepenz.fastadapter.FastAdapter fastAdapter = (com.mikepenz.fastadapter.FastAdapter) viewRequestHolder.primary;
            if (fastAdapter != null) {
                fastAdapter.saveInstanceState(outState);
                super.onSaveInstanceState(outState);
            } else {
                i_2.l("fastAdapter");
                throw null;
            }
        } else {
            i_2.l("adapter");
            throw null;
        }
    }

    /**
     * Requests transaction history for the given page; the loading callback drives the progress
     * indicator and the result callback updates the list.
     */
    public final void loadAccountData(int page) {
        UserViewModel viewModel = (UserViewModel) viewModelDelegate.getValue();

        final class LoadingCallback extends Lambda implements Function1 {
            LoadingCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object isLoading) {
                // The flag is unboxed, so the argument must be a non-null Boolean.
                boolean z = (Boolean) isLoading;
                MyAccountActivity.this.updateProgress(null, z);
                return k_2.a;
            }
        }
        LoadingCallback loadingCallback = new LoadingCallback();

        final class ResultCallback extends Lambda implements Function2 {
            ResultCallback() {
                super(2);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                boolean z;
                List list = (List) obj;
                SmartError smartError = (SmartError) obj2;
                MyAccountActivity myAccountActivity = MyAccountActivity.this;
                // The error is handled first: a cause of UnknownHostException is reported as "No
                // internet connection", any other error shows its own message, and a null message
                // shows nothing.
                if (smartError != null) {
                    int i = MyAccountActivity.DEFAULT_INDEX;
                    Throwable th = smartError.error;
                    String msg = th instanceof UnknownHostException ? "No internet connection" : smartError.message;
                    if (msg != null) {
                        // 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(myAccountActivity, msg, 0).show();
                    }
                } else {
                    // A null list counts as empty. For example, null gives emptyState true and
                    // leaves the items untouched, [] gives true and sets an empty item list, and
                    // two entries give false and show both.
                    Boolean boolValueOf = list != null ? Boolean.valueOf(list.isEmpty()) : null;
                    if (boolValueOf != null) {
                        z = boolValueOf.booleanValue();
                    } else {
                        z = true;
                    }
                    myAccountActivity.emptyState = z;
                    if (list != null) {
                        ViewRequestHolder viewRequestHolder = myAccountActivity.adapter;
                        if (viewRequestHolder != null) {
                            viewRequestHolder.setItems(list);
                        } else {
                            i_2.l("adapter");
                            throw null;
                        }
                    }
                }
                return k_2.a;
            }
        }
        ResultCallback resultCallback = new ResultCallback();

        viewModel.getClass();
        // The page number is passed between the two callbacks, in the order the view model
        // expects.
        viewModel.loadTransactionHistory(loadingCallback, page, resultCallback);
    }

    /**
     * Header children are looked up inside accountHead and tracked by their own index i2, while i
     * tracks top-level views, so each error names the right view. The header binding is built only
     * once all five header children have been found.
     */
    @Override
    public final androidx.viewbinding.ViewBinding getViews() {
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_myaccount, null, false);
        int i = R.id.accountHead;
        View headView = w_2.o(viewInflate, R.id.accountHead);
        if (headView != null) {
            int i2 = R.id.account_balance;
            TextView textView = (TextView) w_2.o(headView, R.id.account_balance);
            if (textView != null) {
                i2 = R.id.avail_balance;
                TextView textView2 = (TextView) w_2.o(headView, R.id.avail_balance);
                if (textView2 != null) {
                    i2 = R.id.itemChatRoomNameTextView;
                    TextView textView3 = (TextView) w_2.o(headView, R.id.itemChatRoomNameTextView);
                    if (textView3 != null) {
                        i2 = R.id.today_spent;
                        TextView textView4 = (TextView) w_2.o(headView, R.id.today_spent);
                        if (textView4 != null) {
                            i2 = R.id.transferCredit;
                            AppCompatButton appCompatButton = (AppCompatButton) w_2.o(headView, R.id.transferCredit);
                            if (appCompatButton != null) {
                                LayoutSwitchBinding accountHeadBinding = new LayoutSwitchBinding((LinearLayout) headView, textView, textView2, textView3, textView4, appCompatButton, 0);
                                i = R.id.account_recycler_view;
                                RecyclerView recyclerView = (RecyclerView) w_2.o(viewInflate, R.id.account_recycler_view);
                                if (recyclerView != null) {
                                    i = R.id.scroller;
                                    NestedScrollView nestedScrollView = (NestedScrollView) w_2.o(viewInflate, R.id.scroller);
                                    if (nestedScrollView != null) {
                                        i = R.id.toolbar;
                                        MaterialToolbar materialToolbar = (MaterialToolbar) w_2.o(viewInflate, R.id.toolbar);
                                        if (materialToolbar != null) {
                                            return new MyAccountBinding((CoordinatorLayout) viewInflate, accountHeadBinding, recyclerView, nestedScrollView, materialToolbar);
                                        }
                                    }
                                }
                                // Reached when account_recycler_view, scroller or toolbar is
                                // missing; i then holds that view's ID.
                                String missingId = viewInflate.getResources().getResourceName(i);
                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                            }
                        }
                    }
                }
            }
            // Reached when a header child is missing; i2 names it, and the name is resolved
            // through the header view's resources.
            String missingId2 = headView.getResources().getResourceName(i2);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
        }
        // Reached when accountHead itself is missing, with i still holding its ID.
        String missingId = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
