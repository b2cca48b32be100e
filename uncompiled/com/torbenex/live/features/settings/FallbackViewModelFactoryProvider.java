package com.torbenex.live.features.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import gl.a_2;
import hl.j_2;

/**
 * Same lookup as ViewModelFactoryProvider: returns the activity's default ViewModel factory each
 * time it is called.
 */
public final class FallbackViewModelFactoryProvider extends j_2 implements a_2 {

    public final ComponentActivity activity;

    public FallbackViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object x() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
