package com.torbenex.live.features.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import gl.a_2;
import hl.j_2;

/**
 * Supplies the activity's default ViewModel factory to ViewModelLazy, which uses it to build the
 * settings view model.
 */
public final class ViewModelFactoryProvider extends j_2 implements a_2 {

    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object x() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
