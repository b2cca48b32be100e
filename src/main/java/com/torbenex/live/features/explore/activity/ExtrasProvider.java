/*
 * Holds an activity and, when invoked with no arguments, returns its default creation extras;
 * LeaderBoardActivity passes it to its ViewModelLazy as the extras producer.
 */
package com.torbenex.live.features.explore.activity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the activity's default view model creation extras.
public final class ExtrasProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public ExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
