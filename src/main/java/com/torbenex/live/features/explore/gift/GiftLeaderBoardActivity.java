/*
 * Shows three gift-rank lists (received, sent and campaign), each a RecyclerView under an arrow
 * button. getViews inflates the layout into a GiftLeaderBoardBinding. onCreate reads that binding
 * through getBinding, gives each list its own AdapterSetup and wires the arrows. It then launches
 * giftLeaderBoard in the view model's scope with a GiftToggleAction and a GiftRankUpdater, both
 * built on this activity. toggleExpansion holds the shared open-and-close rule.
 */
package com.torbenex.live.features.explore.gift;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenex.live.R;
import com.torbenex.live.features.explore.activity.ExtrasProvider;
import com.torbenex.live.features.explore.activity.ViewModelFactoryProvider;
import com.torbenex.live.features.explore.activity.ViewModelStoreProvider;
import com.torbenex.live.features.explore.vm.ExploreViewModel;

import app.chat2.ToolbarController;
import app.explore.GiftLeaderBoardCoroutineKt;
import app.gift.GiftHiltBaseActivity;
import app.gift.GiftRankUpdater;
import app.gift.GiftToggleAction;
import app.leaderboard.AdapterSetup;
import app.ui.binding.GiftLeaderBoardBinding;
import app.ui.common.ActionClickListener;
import app.viewbinding.SwitchClickListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import session.SessionStore;

/**
 * Gift leaderboard (a board of the game board list): the ranks of gifts received, gifts sent and
 * the running campaign, each under an arrow that opens and closes its list. GiftRankUpdater fills
 * the three lists from leader_boards/gift_leader_board.
 */
public final class GiftLeaderBoardActivity extends GiftHiltBaseActivity<GiftLeaderBoardBinding> {
    public static final int DEFAULT_INDEX = 0;

    public SessionStore preferences;
    /**
     * Created in onCreate, so these are null until it runs; each list keeps its own adapter and
     * item count.
     */
    public AdapterSetup receivedGiftAdapter;
    public AdapterSetup sentGiftAdapter;
    public AdapterSetup campaignGiftAdapter;
    /**
     * Resolves ExploreViewModel from this activity's store, factory and extras only when getValue
     * is first called, which onCreate does before it launches the load.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ExploreViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new ExtrasProvider(this));

    /**
     * Opens a list that has items and closes an open one; the arrow points up while its list is
     * open.
     */
    public static void toggleExpansion(ImageButton arrow, RecyclerView list, int itemCount) {
        // A visible list always closes, even an empty one. A hidden list opens only when itemCount
        // > 0, so a call with 0 on a closed list changes nothing and the arrow stays at 0°.
        if (list.getVisibility() == View.VISIBLE) {
            list.setVisibility(View.GONE);
            arrow.setRotation(0f);
        } else if (itemCount > 0) {
            list.setVisibility(View.VISIBLE);
            arrow.setRotation(180f);
        }
    }

    public final GiftLeaderBoardBinding getViews() {
        View root = getLayoutInflater().inflate(R.layout.activity_gift_leader_board, null, false);
        // Arguments follow the order of the binding constructor's parameters. Each id must exist
        // in activity_gift_leader_board, since findViewById returns null for a missing one.
        return new GiftLeaderBoardBinding((CoordinatorLayout) root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.receivedArrowButton),
                root.findViewById(R.id.receivedGiftFrameLayout),
                root.findViewById(R.id.receivedGiftRecyclerView),
                root.findViewById(R.id.sentArrowButton),
                root.findViewById(R.id.sentGiftFrameLayout),
                root.findViewById(R.id.sentGiftRankRecyclerView),
                root.findViewById(R.id.campaignTitle),
                root.findViewById(R.id.campaignArrowButton),
                root.findViewById(R.id.campaignGiftFrameLayout),
                root.findViewById(R.id.campaignGiftRankRecyclerView));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        GiftLeaderBoardBinding views = getBinding();
        ToolbarController toolbar = setupToolbar(views.toolbar);
        toolbar.setTitle(R.string.gift_leader_board);
        toolbar.setHomeButtonEnabled(true);

        receivedGiftAdapter = new AdapterSetup(0);
        receivedGiftAdapter.setupRecycler(bundle, views.receivedGiftRecyclerView);
        sentGiftAdapter = new AdapterSetup(0);
        sentGiftAdapter.setupRecycler(bundle, views.sentGiftRankRecyclerView);
        campaignGiftAdapter = new AdapterSetup(0);
        campaignGiftAdapter.setupRecycler(bundle, views.campaignGiftRankRecyclerView);

        // The item count is read on each tap, not once here, so it matches what the list holds
        // when the arrow is pressed.
        views.receivedArrowButton.setOnClickListener(v -> toggleExpansion(views.receivedArrowButton, views.receivedGiftRecyclerView, receivedGiftAdapter.fastAdapter.getItemCount()));
        // The sent and campaign arrows pass their taps to listeners built with code 6 and this
        // activity, rather than calling toggleExpansion here.
        views.sentArrowButton.setOnClickListener(new SwitchClickListener(6, this));
        views.campaignArrowButton.setOnClickListener(new ActionClickListener(6, this));

        ExploreViewModel viewModel = (ExploreViewModel) viewModel$delegate.getValue();
        // Launched in viewModelScope, the load survives a configuration change of this activity
        // and is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> GiftLeaderBoardCoroutineKt.giftLeaderBoard(new GiftToggleAction(this), viewModel, new GiftRankUpdater(this), continuation));
    }
}
