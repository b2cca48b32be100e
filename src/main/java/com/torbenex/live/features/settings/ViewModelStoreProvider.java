/*
 * Supplies the store argument of the settings screen's ViewModelLazy: a zero-argument lambda that
 * returns the held activity's ViewModelStore whenever invoked, so the lookup waits until the view
 * model is first requested.
 */
package com.torbenex.live.features.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = activity.getViewModelStore();
        return store;
    }
}
