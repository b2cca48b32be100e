package com.torbenex.live.features.account;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import gl.a_2;

import hl.i_2;
import hl.j_2;

/**
 * Supplies the activity's ViewModelStore, so the view model shares the activity's lifetime and
 * survives configuration changes.
 */
public final class ViewModelStoreProvider extends j_2 implements a_2 {

    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object x() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        i_2.e(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
