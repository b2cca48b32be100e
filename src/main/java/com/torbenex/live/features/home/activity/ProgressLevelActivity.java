/*
 * Shows the user's level progress: time and point progress bars, the current level and a referral
 * total. getViews inflates the layout and checks every required view before building the binding.
 * onCreate sets up the toolbar and starts a shimmer placeholder on the progress area. It then
 * obtains the UserViewModel lazily and passes it a ProgressLevelUpdater built on this activity to
 * load level progress. The view model is resolved through three producer lambdas that read the
 * store, the factory and the creation extras from this activity.
 */
package com.torbenex.live.features.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.R;
import com.torbenex.live.features.user.viewmodel.UserViewModel;

import app.ui.binding.ActivityProgressLevelBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.home.ProgressLevelBaseActivity;
import app.home.ProgressLevelUpdater;

import app.chat2.ToolbarController;


import app.image3.w_2;

public final class ProgressLevelActivity extends ProgressLevelBaseActivity {
    public static final int DEFAULT_VALUE5 = 0;

    /**
     * Resolves UserViewModel on the first getValue rather than at construction, so the activity's
     * store and factory are not touched before onCreate.
     */
    public final ViewModelLazy viewModel;
    /**
     * Set from the binding at the start of onCreate; later reads null-check it and throw
     * UninitializedPropertyAccessException if it was never set.
     */
    public ShimmerFrameLayout shimmerViewContainer;

    @Override
    public final ViewBinding getViews() {
        View root = this.getLayoutInflater().inflate(R.layout.activity_progress_level, null, false);
        // This view and layout_progress_level must be present but are not passed into the binding,
        // so removing either from the layout still makes inflation fail.
        int id = R.id.accountActivationVerificationCodeMessageTextView;
        if ((TextView) w_2.o(root, R.id.accountActivationVerificationCodeMessageTextView) != null) {
            id = R.id.currentLevel;
            TextView currentLevel = (TextView) w_2.o(root, R.id.currentLevel);
            if (currentLevel != null) {
                id = R.id.layout_progress_level;
                LinearLayoutCompat progresslay = (LinearLayoutCompat) w_2.o(root, R.id.layout_progress_level);
                if (progresslay != null) {
                    id = R.id.levelBot;
                    AppCompatImageView levelBot = (AppCompatImageView) w_2.o(root, R.id.levelBot);
                    if (levelBot != null) {
                        id = R.id.levelProgressShimmerLayout;
                        ShimmerFrameLayout levelProgressShimmerLayout = (ShimmerFrameLayout) w_2.o(root, R.id.levelProgressShimmerLayout);
                        if (levelProgressShimmerLayout != null) {
                            id = R.id.pointProgress;
                            TextView pointProgress = (TextView) w_2.o(root, R.id.pointProgress);
                            if (pointProgress != null) {
                                id = R.id.pointProgressBar;
                                ProgressBar pointProgressBar = (ProgressBar) w_2.o(root, R.id.pointProgressBar);
                                if (pointProgressBar != null) {
                                    id = R.id.scroller;
                                    NestedScrollView scroller = (NestedScrollView) w_2.o(root, R.id.scroller);
                                    if (scroller != null) {
                                        id = R.id.timeProgress;
                                        TextView timeProgress = (TextView) w_2.o(root, R.id.timeProgress);
                                        if (timeProgress != null) {
                                            id = R.id.timeProgressBar;
                                            ProgressBar timeProgressBar = (ProgressBar) w_2.o(root, R.id.timeProgressBar);
                                            if (timeProgressBar != null) {
                                                id = R.id.toolbar;
                                                MaterialToolbar toolbar = (MaterialToolbar) w_2.o(root, R.id.toolbar);
                                                if (toolbar != null) {
                                                    id = R.id.totalReferredText;
                                                    TextView totalReferredText = (TextView) w_2.o(root, R.id.totalReferredText);
                                                    if (totalReferredText != null) {
                                                        return new ActivityProgressLevelBinding((CoordinatorLayout) root, currentLevel, levelBot, levelProgressShimmerLayout, pointProgress, pointProgressBar, scroller, timeProgress, timeProgressBar, toolbar, totalReferredText);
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

        // id holds the last ID assigned before the failed check; e.g. a missing timeProgress
        // leaves R.id.timeProgress, and its resource name goes into the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShimmerFrameLayout levelProgressShimmerLayout = ((ActivityProgressLevelBinding) getBinding()).levelProgressShimmerLayout;
        this.shimmerViewContainer = levelProgressShimmerLayout;
        MaterialToolbar toolbar = ((ActivityProgressLevelBinding) getBinding()).toolbar;
        ToolbarController toolbarController = setupToolbar(toolbar);
        toolbarController.setTitle(R.string.progress_level);
        toolbarController.setHomeButtonEnabled(true);
        // Builds an alpha-highlight shimmer with zero tilt and applies it to the placeholder
        // before the placeholder is started.
        com.facebook.shimmer.Shimmer.Builder<com.facebook.shimmer.Shimmer.AlphaHighlightBuilder> shimmerBuilder = new com.facebook.shimmer.Shimmer.AlphaHighlightBuilder();
        ShimmerFrameLayout shimmerViewContainer = this.shimmerViewContainer;
        if (shimmerViewContainer != null) {
            shimmerViewContainer.setShimmer(shimmerBuilder.setDirection(1).setTilt(0.0F).build());
            ShimmerFrameLayout shimmerContainer = this.shimmerViewContainer;
            if (shimmerContainer != null) {
                // The shimmer is started and the layout made visible (0 is View.VISIBLE) before
                // the load is requested, so the placeholder is already showing when loading
                // begins.
                shimmerContainer.startShimmer();
                ((ActivityProgressLevelBinding) getBinding()).levelProgressShimmerLayout.setVisibility(0);
                // This first getValue creates the UserViewModel, or fetches it from the activity's
                // ViewModelStore, using the producers defined below.
                UserViewModel userViewModel = (UserViewModel) this.viewModel.getValue();
                // The updater wraps this activity and is the only argument handed to
                // loadLevelProgress.
                ProgressLevelUpdater updater = new ProgressLevelUpdater(this);
                // Starts the level progress coroutine in the view model's scope.
                userViewModel.loadLevelProgress(updater);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("shimmerViewContainer");
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("shimmerViewContainer");
        }
    }

    /**
     * Only creates the lazy holder; each producer keeps a reference to this activity and is called
     * later, on the first getValue.
     */
    public ProgressLevelActivity() {
        Function0 factoryProducer$iv = (Function0) (new ProgressLevelActivity.FactoryProducer((ComponentActivity) this));
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserViewModel.class), new ProgressLevelActivity.StoreProducer((ComponentActivity) this), factoryProducer$iv, new ProgressLevelActivity.ExtrasProducer((ComponentActivity) this));
    }

    /**
     * Supplies the activity's default CreationExtras to ViewModelLazy when the view model is
     * created.
     */
    private static final class ExtrasProducer extends Lambda implements Function0 {

        private final ComponentActivity activity;

        public ExtrasProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            return activity.getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Supplies the activity's ViewModelStore, so the view model lives as long as that store keeps
     * it, for example across configuration changes.
     */
    private static final class StoreProducer extends Lambda implements Function0 {

        private final ComponentActivity activity;

        public StoreProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            final ViewModelStore viewModelStore = activity.getViewModelStore();
            // Fails with a message naming viewModelStore if the call returned null.
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Supplies the activity's default ViewModelProvider.Factory, which creates UserViewModel when
     * the store does not already hold one.
     */
    private static final class FactoryProducer extends Lambda implements Function0 {

        private final ComponentActivity activity;

        public FactoryProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            final ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
            return factory;
        }
    }

}
