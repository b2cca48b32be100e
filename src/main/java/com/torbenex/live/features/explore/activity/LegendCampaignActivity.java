/*
 * Shows the legend campaign leaderboard as a single list. onCreate sets up the toolbar and, only
 * once, creates the ListPage adapter with an item-click handler and attaches a scroll listener; it
 * then calls loadLegend with legendIndex. loadLegend asks ExploreViewModel.loadPeople for the
 * "legend_campaign" list and passes a progress callback and a result handler. The handler shows
 * any error, or it records whether the list was empty and fills the adapter.
 */
package com.torbenex.live.features.explore.activity;

import app.scheduling.CallbackAdapter;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.error.SmartError;
import app.leaderboard.ListPage;
import app.chat2.ToolbarController;
import app.ui.binding.ActivityPeopleBinding;
import session.SessionStore;

import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.features.explore.vm.ExploreViewModel;

import explore.handlers.HiltViewBindingActivity;
import explore.handlers.LegendCampaignItemClickHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import intrinsics.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import kotlin.Unit;

import androidx.viewbinding.ViewBinding;

public final class LegendCampaignActivity extends HiltViewBindingActivity {
    public static final int DEFAULT_INDEX = 0;

    public SessionStore sessionStore;

    /**
     * Index passed to loadPeople; onCreate loads with whatever value this holds, which is zero by
     * default.
     */
    public int legendIndex;
    /**
     * Set from the last successful result; an error leaves it unchanged.
     */
    public boolean isLegendEmpty;

    public ListPage legendAdapter;

    /**
     * Lazily resolves ExploreViewModel from this activity's store, default factory and default
     * creation extras through the three Legend provider objects.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ExploreViewModel.class), new LegendViewModelStoreProvider(this), new LegendViewModelFactoryProvider(this), new LegendExtrasProvider(this));

    @Override
    public ViewBinding getViews() {
        return ActivityPeopleBinding.inflate(getLayoutInflater());
    }

    public final void loadLegend(int index) {
        // Any exception thrown while the callbacks are built or loadPeople is called is printed
        // and dropped, so onCreate carries on.
        try {
            final class UpdateProgressCallback extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object obj) {
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    LegendCampaignActivity.this.updateProgress(null, booleanValue);
                    return Unit.INSTANCE;
                }

                public UpdateProgressCallback() {
                    super(1);
                }
            }
            UpdateProgressCallback updateProgress = new UpdateProgressCallback();
            final class LegendResultHandler extends Lambda implements Function3 {
                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    List items2 = (List) obj;
                    List legend = (List) obj2;
                    SmartError error = (SmartError) obj3;
                    // The first list must be non-null but is otherwise ignored.
                    Intrinsics.checkNotNullParameter(items2, "<anonymous parameter 0>");
                    Intrinsics.checkNotNullParameter(legend, "legend");
                    LegendCampaignActivity activity = LegendCampaignActivity.this;
                    // On error, the list and isLegendEmpty stay as they were.
                    if (error != null) {
                        activity.showError(error);
                        return Unit.INSTANCE;
                    }
                    activity.isLegendEmpty = legend.isEmpty();
                    // An empty result leaves the adapter's current items in place instead of
                    // clearing them.
                    if (!legend.isEmpty()) {
                        ListPage listPage = LegendCampaignActivity.this.legendAdapter;
                        if (listPage != null) {
                            listPage.setItems(legend);
                        } else {
                            // Reached only if a result arrives while legendAdapter is still null,
                            // that is, before onCreate created it.
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    }
                    return Unit.INSTANCE;
                }

                public LegendResultHandler() {
                    super(3);
                }
            }
            LegendResultHandler response = new LegendResultHandler();
            ((ExploreViewModel) viewModel$delegate.getValue()).loadPeople(index, "legend_campaign", updateProgress, response);
        } catch (Exception e10) {
            e10.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaterialToolbar toolbar = ((ActivityPeopleBinding) getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "views.toolbar");
        ToolbarController toolbarController = setupToolbar(toolbar);
        toolbarController.setTitle("Legend Leaderboard");
        toolbarController.setHomeButtonEnabled(true);
        // The adapter and scroll listener are created only once, so an instance that already has
        // them goes straight to loading.
        if (this.legendAdapter == null) {
            ListPage listPage = new ListPage(new LegendCampaignItemClickHandler(this), 4);
            this.legendAdapter = listPage;
            RecyclerView peopleRecycler = ((ActivityPeopleBinding) getBinding()).recycler;
            Intrinsics.checkNotNullExpressionValue(peopleRecycler, "views.peopleRecycler");
            listPage.setup(savedInstanceState, peopleRecycler);
            ((ActivityPeopleBinding) getBinding()).scroller.setOnScrollChangeListener(new CallbackAdapter(10, this));
        }
        // Loading runs on every onCreate, whether or not the adapter was just created.
        loadLegend(this.legendIndex);
    }
}
