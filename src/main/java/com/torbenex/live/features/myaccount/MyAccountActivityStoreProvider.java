/*
 * Reads the store from the activity at every invoke instead of caching it, so it can be created in
 * MyAccountActivity's constructor and used when the delegate first needs the store.
 */
package com.torbenex.live.features.myaccount;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import hl.i_2;
import kotlin.jvm.internal.Lambda;

/** Supplies the activity's ViewModel store to the view model delegate. */
public final class MyAccountActivityStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public MyAccountActivityStoreProvider(ComponentActivity activity) {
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
