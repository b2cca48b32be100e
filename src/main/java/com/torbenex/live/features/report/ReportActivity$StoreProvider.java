/*
 * Supplies the ViewModelStore in which ReportActivity's ViewModelLazy keeps its UserViewModel,
 * which ties that instance to this activity's store. invoke throws, naming viewModelStore, if the
 * activity returns null.
 */
package com.torbenex.live.features.report;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportActivity$StoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ReportActivity$StoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
