/*
 * Zero-argument function returning the activity's own ViewModelStore, so the UserViewModel
 * resolved through ViewModelLazy in FeedbackActivity is kept in, and lives as long as, that
 * activity's store.
 */
package com.torbenex.live.features.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public StoreProvider(ComponentActivity activity) {
        // super(0) records the arity: invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStoreE = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStoreE, "viewModelStore");
        return viewModelStoreE;
    }
}
