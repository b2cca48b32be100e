package com.torbenex.live.features.account;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import gl.a_2;

import hl.i_2;
import hl.j_2;

/**
 * Hands the activity's default view model factory to ViewModelLazy and reads it afresh on each
 * call.
 */
public final class DefaultFactoryProvider extends j_2 implements a_2 {

    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object x() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        i_2.e(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
