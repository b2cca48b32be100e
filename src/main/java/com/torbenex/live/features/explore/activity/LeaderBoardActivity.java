/*
 * Shows a game's leaderboard as two ranked lists. onCreate sets up the toolbar, the refresh
 * listener and one AdapterSetup per list, then reads the GameBoardItem passed in the intent under
 * "_item". It loads that item's image and title and calls loadLeaderboard with the item's board
 * type and its weekly and official flags. loadLeaderboard launches a coroutine in the
 * ExploreViewModel's scope, and its callbacks toggle progress and either show an error or hand
 * each list to its adapter. onDestroy releases both recyclers before the base teardown.
 */
package com.torbenex.live.features.explore.activity;

import app.util.SupportUtils;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.board.GameBoardItem;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.error.SmartError;
import app.explore.LeaderBoardCoroutineKt;
import app.leaderboard.AdapterSetup;
import app.util.AndroidVersionUtils;
import app.chat2.ToolbarController;
import app.ui.binding.LeaderBoardBinding;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.R;
import com.torbenex.live.features.explore.vm.ExploreViewModel;

import explore.handlers.LeaderBoardActivityBase;
import explore.handlers.LeaderBoardRefreshListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import intrinsics.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import androidx.viewbinding.ViewBinding;

public final class LeaderBoardActivity extends LeaderBoardActivityBase {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Board whose leaderboard is shown; it is assigned from the launching intent in onCreate and
     * read there.
     */
    public GameBoardItem boardItem;

    /**
     * Adapters for the upper and lower rank lists, created together in onCreate; the result
     * handler throws an uninitialized-property error if either is still null when data arrives.
     */
    public AdapterSetup rankList1Adapter;
    public AdapterSetup rankList2Adapter;

    /**
     * Resolves ExploreViewModel lazily on the first getValue, using the activity's store, default
     * factory and default creation extras from the three provider objects in that order, so later
     * calls return the same instance from that store.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ExploreViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new ExtrasProvider(this));

    @Override
    public ViewBinding getViews() {
        // Inflates without attaching to a parent; the root must be a CoordinatorLayout, or the
        // cast when the binding is built fails.
        View root = getLayoutInflater().inflate(R.layout.activity_leaderboard, null, false);
        // Tracks the view being looked up so a missing one can be reported by name.
        int missingId = R.id.divider;
        // Each step sets missingId before its lookup, so the first null result leaves missingId
        // naming the absent view; for example, if rank_list1 is missing, the checks stop there and
        // the exception names rank_list1 without looking up swipeRefresh or toolbar.
        View divider = SupportUtils.findChildViewById(root, R.id.divider);
        if (divider != null) {
            missingId = R.id.ic_icon;
            AppCompatImageView icon = (AppCompatImageView) SupportUtils.findChildViewById(root, R.id.ic_icon);
            if (icon != null) {
                missingId = R.id.ic_icon2;
                AppCompatImageView icon2 = (AppCompatImageView) SupportUtils.findChildViewById(root, R.id.ic_icon2);
                if (icon2 != null) {
                    missingId = R.id.info_layout;
                    ConstraintLayout infoLayout = (ConstraintLayout) SupportUtils.findChildViewById(root, R.id.info_layout);
                    if (infoLayout != null) {
                        missingId = R.id.list_title;
                        AppCompatTextView listTitle = (AppCompatTextView) SupportUtils.findChildViewById(root, R.id.list_title);
                        if (listTitle != null) {
                            missingId = R.id.list_title2;
                            AppCompatTextView listTitle2 = (AppCompatTextView) SupportUtils.findChildViewById(root, R.id.list_title2);
                            if (listTitle2 != null) {
                                missingId = R.id.rank_list1;
                                RecyclerView rankList1 = (RecyclerView) SupportUtils.findChildViewById(root, R.id.rank_list1);
                                if (rankList1 != null) {
                                    missingId = R.id.rank_list2;
                                    RecyclerView rankList2 = (RecyclerView) SupportUtils.findChildViewById(root, R.id.rank_list2);
                                    if (rankList2 != null) {
                                        missingId = R.id.swipeRefresh;
                                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) SupportUtils.findChildViewById(root, R.id.swipeRefresh);
                                        if (swipeRefresh != null) {
                                            missingId = R.id.toolbar;
                                            MaterialToolbar toolbar = (MaterialToolbar) SupportUtils.findChildViewById(root, R.id.toolbar);
                                            if (toolbar != null) {
                                                // Reached only when all ten child views were found;
                                                // the binding keeps the root and each of them.
                                                return new LeaderBoardBinding((CoordinatorLayout) root, divider, icon, icon2, infoLayout, listTitle, listTitle2, rankList1, rankList2, swipeRefresh, toolbar);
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
        // getResourceName gives the absent ID in its full package:type/name form for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void loadLeaderboard(String boardType, boolean weekly, boolean official) {
        // The first access here creates or fetches the view model that both the coroutine launch
        // and the loading call below use.
        ExploreViewModel viewModel = (ExploreViewModel) viewModel$delegate.getValue();
        final class UpdateProgressCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                // Forwards the loading flag to updateProgress with a null view argument; a
                // non-Boolean argument would fail this cast.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                LeaderBoardActivity.this.updateProgress(null, booleanValue);
                return Unit.INSTANCE;
            }

            public UpdateProgressCallback() {
                super(1);
            }
        }
        UpdateProgressCallback updateProgress = new UpdateProgressCallback();
        // Fills the two rank lists; each half of the pair holds a title and its entries.
        final class LeaderboardResultHandler extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                // The first element of leaderboard is a Pair of the upper list's title and items,
                // and the second is the same for the lower list.
                Pair leaderboard = (Pair) obj;
                SmartError error = (SmartError) obj2;
                Intrinsics.checkNotNullParameter(leaderboard, "leaderboard");
                // An error takes precedence: no list or title is touched, so whatever was shown
                // before stays.
                if (error != null) {
                    LeaderBoardActivity.this.showError(error);
                } else {
                    // A null upper item list skips the upper list entirely and leaves its title
                    // and rows as they were.
                    List items1 = (List) ((Pair) leaderboard.getFirst()).getSecond();
                    if (items1 != null) {
                        LeaderBoardActivity activity = LeaderBoardActivity.this;
                        ((LeaderBoardBinding) activity.getBinding()).listTitle.setText((CharSequence) ((Pair) leaderboard.getFirst()).getFirst());
                        // rankList1Adapter is set only in onCreate, so this handler must not run
                        // before onCreate has built the adapters.
                        AdapterSetup rankListAdapter = activity.rankList1Adapter;
                        if (rankListAdapter != null) {
                            // Each row finds its rank in the list it is shown in.
                            for (Object row : items1) ((app.leaderboard.GameLeaderItem) row).adapter = rankListAdapter;
                            // Every element must be a GameLeaderItem; any other type fails the
                            // cast above before setItems is reached.
                            rankListAdapter.setItems(items1);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("rankList1");
                            throw null;
                        }
                    }
                    List items2 = (List) ((Pair) leaderboard.getSecond()).getSecond();
                    if (items2 != null) {
                        LeaderBoardActivity activity = LeaderBoardActivity.this;
                        // The lower list is shown only when it has two or more entries; with one
                        // entry or none, infoLayout and divider keep their current visibility, and
                        // the lower title and rows stay unchanged.
                        if (items2.size() > 1) {
                            LeaderBoardBinding views = (LeaderBoardBinding) activity.getBinding();
                            // 0 is View.VISIBLE, which reveals the lower section and its divider.
                            views.infoLayout.setVisibility(0);
                            views.divider.setVisibility(0);
                            views.listTitle2.setText((CharSequence) ((Pair) leaderboard.getSecond()).getFirst());
                            AdapterSetup rankListAdapter2 = activity.rankList2Adapter;
                            if (rankListAdapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rankList2");
                                throw null;
                            }
                            // Uses the same per-row adapter assignment as the upper list, with the
                            // lower list's adapter.
                            for (Object row : items2) ((app.leaderboard.GameLeaderItem) row).adapter = rankListAdapter2;
                            rankListAdapter2.setItems(items2);
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            public LeaderboardResultHandler() {
                super(2);
            }
        }
        LeaderboardResultHandler result = new LeaderboardResultHandler();
        // Dereferences the view model, so a null instance fails here with a NullPointerException
        // before anything is launched.
        viewModel.getClass();
        // A null board type fails here, before the coroutine is started.
        Intrinsics.checkNotNullParameter(boardType, "type");
        // Runs in the view model's scope, so the work is cancelled when the view model is cleared;
        // the flags are passed as official and then weekly, the reverse of this method's parameter
        // order.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LeaderBoardCoroutineKt.leaderBoard(updateProgress, viewModel, boardType, official, weekly, result, continuation));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        boolean isWeekly;
        super.onCreate(savedInstanceState);
        MaterialToolbar toolbar = ((LeaderBoardBinding) getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "views.toolbar");
        ToolbarController toolbarController = setupToolbar(toolbar);
        toolbarController.setTitle(R.string.leader_board);
        toolbarController.setHomeButtonEnabled(true);
        SwipeRefreshLayout swipeRefreshLayout = ((LeaderBoardBinding) getBinding()).swipeRefresh;
        // LeaderBoardRefreshListener handles pull-to-refresh and receives both this activity and
        // the layout.
        swipeRefreshLayout.setOnRefreshListener(new LeaderBoardRefreshListener(this, swipeRefreshLayout));
        ((LeaderBoardBinding) getBinding()).rankList1.setNestedScrollingEnabled(false);
        ((LeaderBoardBinding) getBinding()).rankList2.setNestedScrollingEnabled(false);
        // The adapters are built only once; if they already exist, the lists are not set up again.
        // Each adapter gets savedInstanceState in its setupRecycler call.
        if (this.rankList1Adapter == null) {
            AdapterSetup rankListAdapter = new AdapterSetup(5);
            this.rankList1Adapter = rankListAdapter;
            RecyclerView rankList1 = ((LeaderBoardBinding) getBinding()).rankList1;
            Intrinsics.checkNotNullExpressionValue(rankList1, "views.rankList1");
            rankListAdapter.setupRecycler(savedInstanceState, rankList1);
            AdapterSetup rankListAdapter2 = new AdapterSetup(5);
            this.rankList2Adapter = rankListAdapter2;
            RecyclerView rankList2 = ((LeaderBoardBinding) getBinding()).rankList2;
            Intrinsics.checkNotNullExpressionValue(rankList2, "views.rankList2");
            rankListAdapter2.setupRecycler(savedInstanceState, rankList2);
        }
        Intent intent = getIntent();
        if (intent != null) {
            // An intent without a "_item" extra ends onCreate here, so no image, title or load
            // happens; with no intent at all, the existing boardItem is used instead, and it is
            // null on a new instance.
            GameBoardItem gameBoardItem = (GameBoardItem) intent.getParcelableExtra("_item");
            if (gameBoardItem == null) {
                return;
            } else {
                this.boardItem = gameBoardItem;
            }
        }
        GameBoardItem item = this.boardItem;
        // Both icons load the same image URL with center cropping, and the title set next is
        // replaced by the upper list's title once a result with a non-null upper list arrives.
        if (item != null) {
            ((RequestBuilder) Glide.with(((LeaderBoardBinding) getBinding()).icon).load(item.getImageUrl().getUrl()).centerCrop()).into(((LeaderBoardBinding) getBinding()).icon);
            ((RequestBuilder) Glide.with(((LeaderBoardBinding) getBinding()).icon2).load(item.getImageUrl().getUrl()).centerCrop()).into(((LeaderBoardBinding) getBinding()).icon2);
            ((LeaderBoardBinding) getBinding()).listTitle.setText(item.getTitle());
            // loadLeaderboard takes weekly before official, matching the order of the locals
            // passed here.
            String boardType = item.getBoardType();
            isWeekly = item.isWeekly();
            boolean off = item.getOfficial();
            loadLeaderboard(boardType, isWeekly, off);
        }
    }

    @Override
    public void onDestroy() {
        // Both recyclers are released while the binding is still reachable, before the base
        // onDestroy runs.
        RecyclerView rankList1View = ((LeaderBoardBinding) getBinding()).rankList1;
        Intrinsics.checkNotNullExpressionValue(rankList1View, "views.rankList1");
        AndroidVersionUtils.release(rankList1View);
        RecyclerView rankList2View = ((LeaderBoardBinding) getBinding()).rankList2;
        Intrinsics.checkNotNullExpressionValue(rankList2View, "views.rankList2");
        AndroidVersionUtils.release(rankList2View);
        super.onDestroy();
    }
}
