/*
 * Returns the held activity's view model store when invoked; LegendCampaignActivity gives it to
 * ViewModelLazy as the store producer, so its view model lives in that store.
 */
package com.torbenex.live.features.explore.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import intrinsics.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's view model store.
public final class LegendViewModelStoreProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public LegendViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        // A null store fails here instead of reaching ViewModelLazy.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
