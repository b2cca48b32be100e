/*
 * Zero-argument function that returns the activity's default ViewModelProvider.Factory when
 * invoked; FeedbackActivity hands it to ViewModelLazy, which calls it when UserViewModel is first
 * needed.
 */
package com.torbenex.live.features.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public FactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factoryV = activity.getDefaultViewModelProviderFactory();
        // The factory is checked against null under this expression name before it reaches
        // ViewModelLazy.
        Intrinsics.checkNotNullExpressionValue(factoryV, "defaultViewModelProviderFactory");
        return factoryV;
    }
}
