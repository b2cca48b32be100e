/*
 * Zero-argument Kotlin lambda returning the held activity's ViewModelStore on each invoke; the
 * store is looked up only when invoked, so constructing this object alongside the activity does
 * not read it.
 */
package com.torbenex.live.features.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FallbackViewModelStoreProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public FallbackViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = activity.getViewModelStore();
        return store;
    }
}
