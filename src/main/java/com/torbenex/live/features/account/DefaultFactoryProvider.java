/*
 * Zero-argument Kotlin function that returns the activity's default ViewModelProvider.Factory.
 * ViewModelLazy uses it as the factory producer, so the view model is built by that factory on
 * first access.
 */
package com.torbenex.live.features.account;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import hl.i_2;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        i_2.e(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
