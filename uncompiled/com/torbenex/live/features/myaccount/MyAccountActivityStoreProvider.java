package com.torbenex.live.features.myaccount;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import gl.a_2;

import hl.i_2;
import hl.j_2;

/** Supplies the activity's ViewModel store to the view model delegate. */
public final class MyAccountActivityStoreProvider extends j_2 implements a_2 {
    public final ComponentActivity activity;

    public MyAccountActivityStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object x() {
        // Returns the activity's own store, so the view model is kept across configuration changes
        // for this activity.
        ViewModelStore viewModelStore = activity.getViewModelStore();
        i_2.e(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
