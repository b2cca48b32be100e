/*
 * Asks the activity for its creation extras each time it is invoked instead of storing them when
 * constructed, so it can be built in the activity's constructor and read later.
 */
package com.torbenex.live.features.lottery;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/** Supplies the activity's default creation extras to the view model delegate. */
public final class LotteryActivityExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public LotteryActivityExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
