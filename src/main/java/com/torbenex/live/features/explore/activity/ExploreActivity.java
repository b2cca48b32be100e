/*
 * Builds the explore screen. getViews inflates the layout and binds its views, and onCreate sets
 * up the toolbar, starts a country check coroutine in the ExploreViewModel's scope and wires each
 * menu entry to a click handler. Most handlers open another activity, the become-merchant entry
 * shows a CreateMentorDialog, and the renew entry starts a coroutine that loads merchant details.
 * The user's first mentor, merchant or member role from the SessionStore decides which merchant
 * entries are visible. The ViewModel is created lazily from this activity's own store, factory and
 * extras, and onDestroy cancels the country check job.
 */
package com.torbenex.live.features.explore.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.R;
import com.torbenex.live.features.announcement.AnnouncementsActivity;
import com.torbenex.live.features.explore.vm.ExploreViewModel;
import com.torbenex.live.features.home.activity.ProgressLevelActivity;
import com.torbenex.live.features.lottery.LotteryActivity;
import com.torbenex.live.features.people.AppPeopleActivity;

import app.explore.CheckCountryIpCoroutineKt;
import app.explore.MerchantDetailsLoaderKt;

import kotlin.jvm.functions.Function1;

import navigation.ActivityLauncher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.chat2.ToolbarController;

import kotlinx.coroutines.CoroutineScope;

import extensions.ViewExtensions;

import bindings.ExploreBinding;

import kotlin.Unit;

import app.model3.Rules;
import app.model3.User2;

import explore.handlers.ExploreActivityBase;
import explore.handlers.ExploreDialogHandler;
import explore.handlers.ExploreRefreshHandler;
import explore.handlers.ExploreStatusHandler;

import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import session.SessionStore;

import merchant.dialog.CreateMentorDialog;

import app.viewbinding.SwitchClickListener;

import listeners.QueenClickListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.Iterator;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class ExploreActivity extends ExploreActivityBase {
    public static final int INITIAL_INDEX = 0;
    /**
     * Resolved on the first getValue() through the store, factory and extras providers built in
     * the constructor, then cached, so onCreate and RenewMerchantClick share one instance.
     */
    public final ViewModelLazy viewModel;

    /**
     * Must be assigned before onCreate reads it; if it is still null there, onCreate throws
     * UninitializedPropertyAccessException.
     */
    public SessionStore pref;

    /**
     * Holds the country check coroutine so that onDestroy can cancel it; it is null before
     * onCreate and after onDestroy.
     */
    private Job countryCheckJob;

    @Override
    public final ViewBinding getViews() {
        // Inflated without a parent, so the root is a standalone CoordinatorLayout that becomes
        // the binding's root.
        View view = this.getLayoutInflater().inflate(R.layout.activity_explore, null, false);
        // id always holds the ID currently being looked up, so when a lookup fails the exception
        // below names exactly that view.
        int id = R.id.announcement;
        TextView announcement = (TextView) ViewBindings.findChildViewById(view, R.id.announcement);
        if (announcement != null) {
            id = R.id.becomeMerchant;
            TextView becomeMerchant = (TextView) ViewBindings.findChildViewById(view, R.id.becomeMerchant);
            if (becomeMerchant != null) {
                id = R.id.command;
                TextView command = (TextView) ViewBindings.findChildViewById(view, R.id.command);
                if (command != null) {
                    id = R.id.giftStore;
                    TextView giftStore = (TextView) ViewBindings.findChildViewById(view, R.id.giftStore);
                    if (giftStore != null) {
                        id = R.id.leaderBoard;
                        TextView leaderBoard = (TextView) ViewBindings.findChildViewById(view, R.id.leaderBoard);
                        if (leaderBoard != null) {
                            id = R.id.legendCampaignLeaderBoard;
                            TextView legendCampaignLeaderBoard = (TextView) ViewBindings.findChildViewById(view,
                                    R.id.legendCampaignLeaderBoard);
                            if (legendCampaignLeaderBoard != null) {
                                id = R.id.merchantPanel;
                                TextView merchantPanel = (TextView) ViewBindings.findChildViewById(view,
                                        R.id.merchantPanel);
                                if (merchantPanel != null) {
                                    id = R.id.people;
                                    TextView people = (TextView) ViewBindings.findChildViewById(view, R.id.people);
                                    if (people != null) {
                                        id = R.id.progressLvl;
                                        TextView progressLvl = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.progressLvl);
                                        if (progressLvl != null) {
                                            id = R.id.purchaseCents;
                                            TextView purchaseCents = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.purchaseCents);
                                            if (purchaseCents != null) {
                                                id = R.id.scroller;
                                                // The scroller must be present, but it is not passed
                                                // to the binding.
                                                if ((NestedScrollView) ViewBindings.findChildViewById(view,
                                                        R.id.scroller) != null) {
                                                    id = R.id.toolbar;
                                                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings
                                                            .findChildViewById(view, R.id.toolbar);
                                                    if (toolbar != null) {
                                                        id = R.id.tvRenewMerchatship;
                                                        TextView tvRenewMerchatship = (TextView) ViewBindings
                                                                .findChildViewById(view, R.id.tvRenewMerchatship);
                                                        if (tvRenewMerchatship != null) {
                                                            // Reached only when all thirteen lookups above
                                                            // succeed.
                                                            return new ExploreBinding((CoordinatorLayout) view,
                                                                    announcement, becomeMerchant, command, giftStore,
                                                                    leaderBoard, legendCampaignLeaderBoard,
                                                                    merchantPanel, people, progressLvl, purchaseCents,
                                                                    toolbar, tvRenewMerchatship);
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
        // Example: if announcement, becomeMerchant and command are found but giftStore is not, id
        // is R.id.giftStore here and the message ends with that view's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaterialToolbar toolbar = ((ExploreBinding) this.getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "views.toolbar");
        ToolbarController toolbarController = this.setupToolbar(toolbar);
        toolbarController.setTitle(R.string.menu_explore);
        toolbarController.setHomeButtonEnabled(true);
        // The first getValue() here creates or fetches the ExploreViewModel from this activity's
        // ViewModelStore.
        ExploreViewModel exploreViewModel = (ExploreViewModel) this.viewModel.getValue();
        ExploreStatusHandler statusHandler = new ExploreStatusHandler(this);
        CoroutineScope scope = ViewModelKt.getViewModelScope(exploreViewModel);
        // Runs in the ViewModel's scope, which outlives an activity that is recreated on a
        // configuration change, so the job is stored and cancelled in onDestroy;
        // CoroutineStart.DEFAULT schedules it at once.
        this.countryCheckJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, continuation) -> CheckCountryIpCoroutineKt.CheckCountryIpCoroutine(exploreViewModel, statusHandler, continuation));
        // Each entry gets its own Function1 handler, and these are attached again on every
        // onCreate.
        ViewExtensions.onClick(((ExploreBinding)this.getBinding()).announcement, new AnnouncementClick());
        ViewExtensions.onClick(((ExploreBinding)this.getBinding()).people, new AppPeopleClick());
        ViewExtensions.onClick(((ExploreBinding)this.getBinding()).leaderBoard, new GameBoardClick());
        ((ExploreBinding)this.getBinding()).legendCampaignLeaderBoard.setOnClickListener(new QueenClickListener(9, this));
        // The lottery view is found with findViewById, not through the binding, which has no
        // lottery field.
        ViewExtensions.onClick(this.findViewById(R.id.lottery), new LotteryClick());
        ViewExtensions.onClick(((ExploreBinding)this.getBinding()).merchantPanel, new MerchantPanelClick());
        ViewExtensions.onClick(((ExploreBinding)this.getBinding()).giftStore, new GiftStoreClick());
        ViewExtensions.onClick(((ExploreBinding)this.getBinding()).command, new CommandClick());
        ViewExtensions.onClick(((ExploreBinding)this.getBinding()).becomeMerchant, new MerchantDialogClick());
        ViewExtensions.onClick(((ExploreBinding)this.getBinding()).progressLvl, new ProgressLevelClick());
        ViewExtensions.onClick(((ExploreBinding)this.getBinding()).tvRenewMerchatship, new RenewMerchantClick());
        ((ExploreBinding)this.getBinding()).purchaseCents.setOnClickListener(new SwitchClickListener(4, this));
        // pref is treated as a late-initialised field: a null value throws
        // UninitializedPropertyAccessException, and the throw null after it is never reached.
        SessionStore store = this.pref;
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }
        // A null user or a null role list leaves userRole null, which hides both merchant entries
        // below.
        User2 user = store.getUser();

        // The first mentor, merchant or member role decides which merchant actions are shown.
        Rules userRole;
        if (user != null) {
            Iterable roles = user.getRoles();
            if (roles != null) {
                Iterator iterator = roles.iterator();

                // Scans the roles in list order and stops at the first match. Example: roles
                // [admin, merchant, member] give merchant, not member.
                while(true) {
                    if (!iterator.hasNext()) {
                        // If no role matches, userRole stays null.
                        userRole = null;
                        break;
                    }

                    Object element$iv = iterator.next();
                    Rules it = (Rules)element$iv;
                    // Roles are compared with equals, so the match is exact and case-sensitive:
                    // "Merchant" does not match.
                    boolean matches = Intrinsics.areEqual(it.getRole(), "mentor") || Intrinsics.areEqual(it.getRole(), "merchant") || Intrinsics.areEqual(it.getRole(), "member");
                    if (matches) {
                        userRole = (Rules)element$iv;
                        break;
                    }
                }
            } else {
                userRole = null;
            }
        } else {
            userRole = null;
        }

        // For a member, the renew entry is hidden and the become-merchant entry is shown.
        if (Intrinsics.areEqual(userRole != null ? userRole.getRole() : null, "member")) {
            ((ExploreBinding)this.getBinding()).tvRenewMerchatship.setVisibility(View.GONE);
            ((ExploreBinding)this.getBinding()).becomeMerchant.setVisibility(View.VISIBLE);
        } else {
            // For a mentor, only become-merchant is hidden; the renew entry keeps the visibility
            // the layout gives it.
            if (Intrinsics.areEqual(userRole != null ? userRole.getRole() : null, "mentor")) {
                ((ExploreBinding)this.getBinding()).becomeMerchant.setVisibility(View.GONE);
            } else {
                // A merchant sees the renew entry, and any other result, null included, hides it;
                // both paths hide become-merchant.
                if (Intrinsics.areEqual(userRole != null ? userRole.getRole() : null, "merchant")) {
                    ((ExploreBinding)this.getBinding()).tvRenewMerchatship.setVisibility(View.VISIBLE);
                } else {
                    ((ExploreBinding)this.getBinding()).tvRenewMerchatship.setVisibility(View.GONE);
                }

                ((ExploreBinding)this.getBinding()).becomeMerchant.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Only wires the four providers into ViewModelLazy; no ViewModel exists until
     * viewModel.getValue() is first called in onCreate. Each provider captures this activity, so
     * the store, factory and extras all come from it.
     */
    public ExploreActivity() {
        DefaultViewModelFactoryProvider factoryProducer = new DefaultViewModelFactoryProvider(this);
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ExploreViewModel.class), new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(this));
    }

    @Override
    public final void onDestroy() {
        // The field is null if onCreate never ran or onDestroy already ran, so each job is
        // cancelled at most once.
        if (this.countryCheckJob != null) {
            // A null cause makes the coroutine receive a default CancellationException, and it
            // stops at its next suspension point.
            this.countryCheckJob.cancel((CancellationException) null);
            this.countryCheckJob = null;
        }
        super.onDestroy();
    }

    /**
     * Kotlin function of arity one that the click extension calls with the clicked view; it opens
     * GiftStoreActivity.
     */
    final class GiftStoreClick extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object p1) {
            View it = (View)p1;
            // Throws if the click delivers a null view.
            Intrinsics.checkNotNullParameter(it, "it");
            // Launches by Kotlin class reference; every launch in this activity passes false as
            // the third argument.
            ActivityLauncher.launch(ExploreActivity.this, Reflection.getOrCreateKotlinClass(GiftStoreActivity.class), false);
            return Unit.INSTANCE;
        }

        public GiftStoreClick() {
            super(1);
        }
    }

    /**
     * Opens CommandActivity for the command entry.
     */
    final class CommandClick extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object p1) {
            View it = (View)p1;
            Intrinsics.checkNotNullParameter(it, "it");
            ActivityLauncher.launch(ExploreActivity.this, Reflection.getOrCreateKotlinClass(CommandActivity.class), false);
            return Unit.INSTANCE;
        }

        public CommandClick() {
            super(1);
        }
    }

    /**
     * Opens ProgressLevelActivity for the progress level entry.
     */
    final class ProgressLevelClick extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object p1) {
            View it = (View)p1;
            Intrinsics.checkNotNullParameter(it, "it");
            ActivityLauncher.launch(ExploreActivity.this, Reflection.getOrCreateKotlinClass(ProgressLevelActivity.class), false);
            return Unit.INSTANCE;
        }

        public ProgressLevelClick() {
            super(1);
        }
    }

    /**
     * Opens AppPeopleActivity for the people entry.
     */
    final class AppPeopleClick extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object p1) {
            View it = (View)p1;
            Intrinsics.checkNotNullParameter(it, "it");
            ActivityLauncher.launch(ExploreActivity.this, Reflection.getOrCreateKotlinClass(AppPeopleActivity.class), false);
            return Unit.INSTANCE;
        }

        public AppPeopleClick() {
            super(1);
        }
    }

    /**
     * Handles the become-merchant entry by showing a dialog instead of opening an activity.
     */
    final class MerchantDialogClick extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object p1) {
            View it = (View)p1;
            Intrinsics.checkNotNullParameter(it, "it");
            // The dialog is given an OnCreatePressedHandler built on this activity.
            DialogFragment dialog = new CreateMentorDialog(new OnCreatePressedHandler(ExploreActivity.this));
            FragmentActivity activity = ExploreActivity.this;
            Intrinsics.checkNotNullParameter(activity, "activity");
            // The activity's toString() is used as the fragment tag, so the tag differs from one
            // activity instance to another.
            dialog.show(activity.getSupportFragmentManager(), activity.toString());
            return Unit.INSTANCE;
        }

        public MerchantDialogClick() {
            super(1);
        }
    }

    /**
     * Opens MerchantPanelActivity for the merchant panel entry.
     */
    final class MerchantPanelClick extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object p1) {
            View it = (View)p1;
            Intrinsics.checkNotNullParameter(it, "it");
            ActivityLauncher.launch(ExploreActivity.this, Reflection.getOrCreateKotlinClass(MerchantPanelActivity.class), false);
            return Unit.INSTANCE;
        }

        public MerchantPanelClick() {
            super(1);
        }
    }

    /**
     * Opens GameBoardActivity for the leader board entry.
     */
    final class GameBoardClick extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object p1) {
            View it = (View)p1;
            Intrinsics.checkNotNullParameter(it, "it");
            ActivityLauncher.launch(ExploreActivity.this, Reflection.getOrCreateKotlinClass(GameBoardActivity.class), false);
            return Unit.INSTANCE;
        }

        public GameBoardClick() {
            super(1);
        }
    }

    /**
     * Opens LotteryActivity and is attached to the view that onCreate finds with findViewById.
     */
    final class LotteryClick extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object p1) {
            View it = (View)p1;
            Intrinsics.checkNotNullParameter(it, "it");
            ActivityLauncher.launch(ExploreActivity.this, Reflection.getOrCreateKotlinClass(LotteryActivity.class), false);
            return Unit.INSTANCE;
        }

        public LotteryClick() {
            super(1);
        }
    }

    /**
     * Opens AnnouncementsActivity for the announcement entry.
     */
    final class AnnouncementClick extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object p1) {
            View it = (View)p1;
            Intrinsics.checkNotNullParameter(it, "it");
            ActivityLauncher.launch(ExploreActivity.this, Reflection.getOrCreateKotlinClass(AnnouncementsActivity.class), false);
            return Unit.INSTANCE;
        }

        public AnnouncementClick() {
            super(1);
        }
    }

    /**
     * Handles the renew entry by loading merchant details in the ViewModel's scope.
     */
    final class RenewMerchantClick extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object p1) {
            View it = (View)p1;
            Intrinsics.checkNotNullParameter(it, "it");
            ExploreActivity activity = ExploreActivity.this;
            int index = ExploreActivity.INITIAL_INDEX;
            // This is the same cached ViewModel that onCreate uses, because the lazy is resolved
            // only once.
            ExploreViewModel exploreViewModel = (ExploreViewModel)activity.viewModel.getValue();
            ExploreRefreshHandler refreshHandler = new ExploreRefreshHandler(activity);
            ExploreDialogHandler dialogHandler = new ExploreDialogHandler(activity);
            // Each click launches a new coroutine with new handlers. The job is not stored, so
            // onDestroy does not cancel it, and loads from repeated clicks can overlap.
            BuildersKt.launch(ViewModelKt.getViewModelScope(exploreViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> MerchantDetailsLoaderKt.loadMerchantDetails(exploreViewModel, refreshHandler, dialogHandler, continuation));
            return Unit.INSTANCE;
        }

        public RenewMerchantClick() {
            super(1);
        }
    }
}
