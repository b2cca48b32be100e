/*
 * Zero-argument function returning the activity's default CreationExtras, which ViewModelLazy
 * passes to the factory when it creates the view model.
 */
package com.torbenex.live.features.account;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public FactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
