package com.torbenex.live.features.lottery;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import gl.a_2;

import hl.i_2;
import hl.j_2;

/** Supplies the activity's default ViewModel factory to the view model delegate. */
public final class LotteryActivityFactoryProvider extends j_2 implements a_2 {
    public final ComponentActivity activity;

    public LotteryActivityFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Returns the activity's default factory, which the delegate uses when it first creates the
     * view model.
     */
    @Override
    public final Object x() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        i_2.e(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
