package com.torbenex.live.features.settings;

import androidx.activity.ComponentActivity;

import gl.a_2;
import hl.j_2;

/**
 * Same as CreationExtrasProvider: returns the activity's default creation extras whenever called.
 */
public final class FallbackCreationExtrasProvider extends j_2 implements a_2 {

    public final ComponentActivity activity;

    public FallbackCreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object x() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
