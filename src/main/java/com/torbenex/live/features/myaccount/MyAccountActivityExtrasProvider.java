/*
 * Reads the extras from the activity at each invoke instead of storing them at construction, so
 * MyAccountActivity can create it in its constructor and the delegate can read it later.
 */
package com.torbenex.live.features.myaccount;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/** Supplies the activity's default creation extras to the view model delegate. */
public final class MyAccountActivityExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public MyAccountActivityExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
