/*
 * Supplies the factory argument of the settings screen's ViewModelLazy: a zero-argument Kotlin
 * lambda that returns the held activity's default ViewModelProvider.Factory, looked up each time
 * invoke runs rather than at construction.
 */
package com.torbenex.live.features.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
