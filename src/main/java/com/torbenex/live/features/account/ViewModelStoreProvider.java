/*
 * Zero-argument function returning the activity's ViewModelStore. ViewModelLazy keeps and looks up
 * the view model in this store, so it survives configuration changes of the activity.
 */
package com.torbenex.live.features.account;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import hl.i_2;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        i_2.e(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
