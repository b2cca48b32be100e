package com.torbenex.live.features.account;

import androidx.activity.ComponentActivity;

import gl.a_2;

import hl.j_2;

/**
 * Supplies the activity's default creation extras to ViewModelLazy.
 */
public final class FactoryProvider extends j_2 implements a_2 {

    public final ComponentActivity activity;

    public FactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object x() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
