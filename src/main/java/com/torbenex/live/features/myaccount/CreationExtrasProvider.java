/*
 * Supplies the given activity's default ViewModel creation extras as a zero-argument function;
 * TransferCreditActivity hands one to its ViewModelLazy as the extras source.
 */
package com.torbenex.live.features.myaccount;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.$activity.getDefaultViewModelCreationExtras();
    }
}
