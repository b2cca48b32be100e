package com.torbenex.live.features.myaccount;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import functions.Function0;

import runtime.Intrinsics;
import runtime.LambdaBase;

/**
 * Gives the store that scopes the view model to this activity. It is read on first access, after
 * the activity is constructed.
 */
public final class ViewModelStoreProvider extends LambdaBase implements Function0 {
    public final ComponentActivity $activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = this.$activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
