/*
 * Zero-argument Kotlin lambda that returns the held activity's default ViewModelProvider.Factory
 * each time it is invoked; the factory is fetched at call time, so building this object does not
 * touch the activity.
 */
package com.torbenex.live.features.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FallbackViewModelFactoryProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public FallbackViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
