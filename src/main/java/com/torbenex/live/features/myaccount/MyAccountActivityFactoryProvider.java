/*
 * Looks up the factory on the activity at every invoke instead of keeping one from construction,
 * so the lambda can be created in MyAccountActivity's constructor and used only when UserViewModel
 * is resolved.
 */
package com.torbenex.live.features.myaccount;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import hl.i_2;
import kotlin.jvm.internal.Lambda;

/** Supplies the activity's default ViewModel factory to the view model delegate. */
public final class MyAccountActivityFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public MyAccountActivityFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        i_2.e(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
