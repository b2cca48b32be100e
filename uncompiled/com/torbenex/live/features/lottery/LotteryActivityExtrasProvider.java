package com.torbenex.live.features.lottery;

import androidx.activity.ComponentActivity;

import gl.a_2;

import hl.j_2;

/** Supplies the activity's default creation extras to the view model delegate. */
public final class LotteryActivityExtrasProvider extends j_2 implements a_2 {
    public final ComponentActivity activity;

    public LotteryActivityExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Returns the activity's default creation extras, which the factory receives when it builds
     * the view model.
     */
    @Override
    public final Object x() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
