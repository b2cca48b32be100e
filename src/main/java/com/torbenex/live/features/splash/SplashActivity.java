/*
 * Splash screen that inflates a layout holding one Lottie animation view and, in onCreate, passes
 * a LambdaRunnable built with this activity to ex.runOnMainDelayed with a delay of 5000. The ex
 * field must be assigned before onCreate runs; sessionStore is not read in this class.
 */
package com.torbenex.live.features.splash;

import android.os.Bundle;
import android.view.View;

import androidx.activity.LambdaRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.torbenex.live.R;

import app.error.AppExecutors;
import app.ui.binding.ImageViewBinding;
import internal.Intrinsics;

import splash.BaseSplashActivity;

import session.SessionStore;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SplashActivity extends BaseSplashActivity {
    public AppExecutors ex;
    public SessionStore sessionStore;

    @Override
    public final ViewBinding getViews() {
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // id is fixed before the lookup so the exception below can name the missing view by its
        // resource name.
        int id = R.id.animationView;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(viewInflate, id);
        if (animationView != null) {
            return new ImageViewBinding((ConstraintLayout) viewInflate, animationView, 0);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppExecutors appExecutors = this.ex;
        // A null ex ends onCreate with an uninitialized-property exception, after super.onCreate
        // has already run, and nothing is scheduled.
        if (appExecutors != null) {
            appExecutors.runOnMainDelayed(new LambdaRunnable(10, this), 5000L);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ex");
            throw null;
        }
    }
}
