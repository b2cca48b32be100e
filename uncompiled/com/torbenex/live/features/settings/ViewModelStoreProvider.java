package com.torbenex.live.features.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import gl.a_2;
import hl.j_2;

/**
 * Supplies the activity's ViewModelStore, so the settings view model is kept and cleared together
 * with this activity.
 */
public final class ViewModelStoreProvider extends j_2 implements a_2 {

    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object x() {
        ViewModelStore store = activity.getViewModelStore();
        return store;
    }
}
