package com.torbenex.live.features.settings;

import androidx.activity.ComponentActivity;

import gl.a_2;
import hl.j_2;

/**
 * Supplies the activity's default creation extras used when the view model is first built.
 */
public final class CreationExtrasProvider extends j_2 implements a_2 {

    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object x() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
