/*
 * Builds the lottery screen by hand from activity_lottery, sets up the toolbar and a ticket list,
 * starts loading the current lottery in the view model's coroutine scope, and attaches click
 * handlers to the buy-one and buy-five buttons. A purchase goes through buyTickets. It launches a
 * coroutine with two callbacks: one drives the progress indicator, and the other refreshes the
 * list and shows either an error or a success dialog. onAction turns the dialog actions "one" and
 * "five" into ticket counts for buyTickets. lotteryAdapter is the state these paths share:
 * onCreate creates it, and the purchase result callback reads it.
 */
package com.torbenex.live.features.lottery;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.R;

import app.chat2.ToolbarController;
import extensions.ViewExtensions;
import app.error.SmartError;
import app.leaderboard.ListPage;
import app.lottery2.BuyTicketsCoroutineKt;
import app.lottery2.FiveTicketClickHandler;
import app.lottery2.GetLotteryCoroutineKt;
import app.lottery2.HiltLotteryBaseActivity;
import app.lottery2.LotteryDataHandler;
import app.lottery2.LotteryToggleHandler;
import app.lottery2.SingleTicketClickHandler;
import app.lottery2.TicketListItem;
import app.model3.Draw;
import app.model3.Ticket;
import app.ui.binding.LotteryBinding;
import app.ui.common.SimpleDialogFragment;

import dialogs.DialogCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import hl.i_2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

import vk.k_2;

import app.image3.w_2;

/**
 * Implements DialogCallback so that dialog actions reach onAction, which can start a purchase.
 */
public final class LotteryActivity extends HiltLotteryBaseActivity implements DialogCallback {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Resolves LotteryViewModel on its first getValue from the store, factory and extras supplied
     * by the provider lambdas built in the constructor, and later calls return the same cached
     * instance.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * Ticket list page, null until onCreate creates it; the result callback in buyTickets needs it
     * to be set before a purchase result arrives.
     */
    public ListPage lotteryAdapter;

    public LotteryActivity() {
        LotteryActivityFactoryProvider factoryProvider = new LotteryActivityFactoryProvider(this);
        // The providers are lambdas, so nothing is read from the activity while it is still being
        // constructed; the Kotlin class token tells the delegate which view model type to build.
        viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LotteryViewModel.class), new LotteryActivityStoreProvider(this), factoryProvider, new LotteryActivityExtrasProvider(this));
    }

    /**
     * Wraps each Ticket in a TicketListItem in the same order, so three tickets give three items
     * and an empty list gives an empty list. The capacity is the list's size, because a List is a
     * Collection and the default of 10 is only used for other iterables. Each element is cast to
     * Ticket.
     */
    public static ArrayList toTicketItems(List tickets) {
        ArrayList items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tickets, 10));
        for (Ticket ticket : (List<Ticket>) tickets) {
            items.add(new TicketListItem(ticket));
        }
        return items;
    }

    /**
     * Order is toolbar, then the ticket list (created only if absent), then the lottery load, then
     * the purchase buttons.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaterialToolbar toolbar = ((LotteryBinding) getBinding()).toolbar;
        i_2.e(toolbar, "views.toolbar");
        // setupToolbar returns the controller used to set the title and enable the home button.
        ToolbarController controller = setupToolbar(toolbar);
        controller.setTitle(R.string.buy_lottery_ticket);
        controller.setHomeButtonEnabled(true);
        final LotteryActivity lotteryActivity = this;
        // The null check keeps an existing list page instead of replacing it; setup gets
        // savedInstanceState together with the myTickets recycler.
        if (this.lotteryAdapter == null) {
            ListPage listPage = this.lotteryAdapter = new ListPage(1);
            RecyclerView recyclerView = ((LotteryBinding) lotteryActivity.getBinding()).myTickets;
            i_2.e(recyclerView, "views.myTickets");
            listPage.setup(savedInstanceState, recyclerView);
        }
        LotteryViewModel viewModel = (LotteryViewModel) viewModelDelegate.getValue();
        LotteryToggleHandler toggleHandler = new LotteryToggleHandler(lotteryActivity);
        LotteryDataHandler dataHandler = new LotteryDataHandler(lotteryActivity);
        viewModel.getClass();
        // Runs in viewModelScope, so the load belongs to the view model and is cancelled when the
        // view model is cleared, not when the activity is recreated. The body hands the two
        // handlers built just above to getLottery along with the view model.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> GetLotteryCoroutineKt.getLottery(toggleHandler, viewModel, dataHandler, continuation));
        // Buttons are wired only after lotteryAdapter exists, since a purchase result writes into
        // it.
        ViewExtensions.onClick(((LotteryBinding) getBinding()).buyOne, new SingleTicketClickHandler(lotteryActivity));
        ViewExtensions.onClick(((LotteryBinding) getBinding()).buyFive, new FiveTicketClickHandler(lotteryActivity));
    }

    /**
     * Action "one" buys a single ticket and "five" buys five; any other action does nothing, and
     * requester is not read.
     */
    @Override
    public final void onAction(Object requester, String action) {
        if (i_2.a(action, "one")) {
            buyTickets(1);
        } else if (i_2.a(action, "five")) {
            buyTickets(5);
        }
    }

    /**
     * Confirmations need no handling here; purchases start only through onAction.
     */
    @Override
    public final void onConfirm(String action) {
    }

    /**
     * Inflates the layout without attaching it to a parent, then looks up each required view in
     * turn. Before each lookup i is set to that view's ID, so when a lookup returns null, i names
     * the view that failed. The root is cast to CoordinatorLayout at the end, so the layout's top
     * element must be one.
     */
    @Override
    public final androidx.viewbinding.ViewBinding getViews() {
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_lottery, null, false);
        int i = R.id.buyFive;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) w_2.o(viewInflate, R.id.buyFive);
        if (linearLayoutCompat != null) {
            i = R.id.buyOne;
            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) w_2.o(viewInflate, R.id.buyOne);
            if (linearLayoutCompat2 != null) {
                i = R.id.countDay;
                TextView textView = (TextView) w_2.o(viewInflate, R.id.countDay);
                if (textView != null) {
                    i = R.id.countHour;
                    TextView textView2 = (TextView) w_2.o(viewInflate, R.id.countHour);
                    if (textView2 != null) {
                        i = R.id.countMinute;
                        TextView textView3 = (TextView) w_2.o(viewInflate, R.id.countMinute);
                        if (textView3 != null) {
                            i = R.id.countSecond;
                            TextView textView4 = (TextView) w_2.o(viewInflate, R.id.countSecond);
                            if (textView4 != null) {
                                i = R.id.fivetickets;
                                RelativeLayout relativeLayout = (RelativeLayout) w_2.o(viewInflate, R.id.fivetickets);
                                if (relativeLayout != null) {
                                    i = R.id.lotteryResult;
                                    TextView textView5 = (TextView) w_2.o(viewInflate, R.id.lotteryResult);
                                    if (textView5 != null) {
                                        i = R.id.myTickets;
                                        RecyclerView recyclerView = (RecyclerView) w_2.o(viewInflate, R.id.myTickets);
                                        if (recyclerView != null) {
                                            i = R.id.profileCardsLinearLayout;
                                            LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) w_2.o(viewInflate, R.id.profileCardsLinearLayout);
                                            if (linearLayoutCompat3 != null) {
                                                i = R.id.scroller;
                                                NestedScrollView nestedScrollView = (NestedScrollView) w_2.o(viewInflate, R.id.scroller);
                                                if (nestedScrollView != null) {
                                                    i = R.id.timelefttext;
                                                    TextView textView6 = (TextView) w_2.o(viewInflate, R.id.timelefttext);
                                                    if (textView6 != null) {
                                                        i = R.id.toolbar;
                                                        MaterialToolbar materialToolbar = (MaterialToolbar) w_2.o(viewInflate, R.id.toolbar);
                                                        if (materialToolbar != null) {
                                                            i = R.id.tvCheckAnnouncement;
                                                            TextView textView7 = (TextView) w_2.o(viewInflate, R.id.tvCheckAnnouncement);
                                                            if (textView7 != null) {
                                                                return new LotteryBinding((CoordinatorLayout) viewInflate, linearLayoutCompat, linearLayoutCompat2, textView, textView2, textView3, textView4, textView5, recyclerView, materialToolbar);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; for example, a missing toolbar makes the message carry
        // the resource name of R.id.toolbar.
        String missingId2 = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    /**
     * Starts the purchase of count tickets in the view model's scope; count is forwarded
     * unchanged, and onAction passes 1 or 5.
     */
    public final void buyTickets(int count) {
        LotteryViewModel viewModel = (LotteryViewModel) viewModelDelegate.getValue();

        // Receives the loading flag and passes it to updateProgress; the argument must be a
        // non-null Boolean because it is unboxed.
        final class LoadingCallback extends Lambda implements Function1 {
            LoadingCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object isLoading) {
                boolean z = (Boolean) isLoading;
                LotteryActivity.this.updateProgress(null, z);
                return k_2.a;
            }
        }
        LoadingCallback loadingCallback = new LoadingCallback();

        // Receives the draw first and the error second. Both lotteryAdapter and its listAdapter
        // must be set; otherwise each fallback branch ends in throw null and the callback never
        // returns normally.
        final class ResultCallback extends Lambda implements Function2 {
            ResultCallback() {
                super(2);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                Draw draw = (Draw) obj;
                SmartError smartError = (SmartError) obj2;
                ListPage listPage = LotteryActivity.this.lotteryAdapter;
                if (listPage != null) {
                    // The adapter is notified before the outcome is examined, so that happens
                    // on success and on error alike.
                    com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdapter = listPage.listAdapter;
                    if (fastAdapter != null) {
                        com.mikepenz.fastadapter.FastAdapter fastAdapter2 = listPage.listAdapter;
                        if (fastAdapter2 != null) {
                            fastAdapter2.notifyAdapterDataSetChanged();
                            // The error takes precedence, so if both an error and a draw arrive,
                            // only the error is shown.
                            if (smartError != null) {
                                LotteryActivity.this.showError(smartError);
                            } else if (draw != null && draw.getTickets() != null) {
                                ListPage listPage2 = LotteryActivity.this.lotteryAdapter;
                                if (listPage2 != null) {
                                    List<Ticket> tickets = draw.getTickets();
                                    i_2.c(tickets);
                                    // Replaces the whole list with the returned draw's tickets and
                                    // then shows the success dialog on this activity.
                                    listPage2.setItems(LotteryActivity.toTicketItems(tickets));
                                    new SimpleDialogFragment(R.drawable.ic_successfull_popup, "Purchase Ticket", "Ticket purchased successfully", "Close", 16).showIn(LotteryActivity.this);
                                } else {
                                    i_2.l("lotteryAdapter");
                                    throw null;
                                }
                            }
                            return k_2.a;
                        }
                        i_2.l("fastAdapter");
                        throw null;
                    }
                    i_2.l("fastAdapter");
                    throw null;
                }
                i_2.l("lotteryAdapter");
                throw null;
            }
        }
        ResultCallback resultCallback = new ResultCallback();

        viewModel.getClass();
        // The lambda captures both callbacks and count, so each call launches its own independent
        // coroutine.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> BuyTicketsCoroutineKt.buyTickets(loadingCallback, viewModel, count, resultCallback, continuation));
    }
}
