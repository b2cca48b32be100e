package com.torbenex.live.features.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import gl.a_2;
import hl.j_2;

/**
 * Same as ViewModelStoreProvider: returns this activity's ViewModelStore as it stands when called.
 */
public final class FallbackViewModelStoreProvider extends j_2 implements a_2 {

    public final ComponentActivity activity;

    public FallbackViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object x() {
        ViewModelStore store = activity.getViewModelStore();
        return store;
    }
}
