package com.torbenex.live.features.myaccount;

import androidx.activity.ComponentActivity;

import gl.a_2;

import hl.j_2;

/** Supplies the activity's default creation extras to the view model delegate. */
public final class MyAccountActivityExtrasProvider extends j_2 implements a_2 {
    public final ComponentActivity activity;

    public MyAccountActivityExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object x() {
        // Returns the activity's default creation extras, which the factory receives when it
        // builds the view model.
        return activity.getDefaultViewModelCreationExtras();
    }
}
