/*
 * Supplies the activity's default ViewModelProvider.Factory each time it is invoked;
 * ReportActivity's ViewModelLazy uses it to build its UserViewModel. A null factory throws at
 * once, naming defaultViewModelProviderFactory.
 */
package com.torbenex.live.features.report;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportActivity$DefaultFactory extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ReportActivity$DefaultFactory(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
