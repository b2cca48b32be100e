/*
 * Returns the wrapped activity's default ViewModelProvider.Factory each time it is invoked;
 * ViewModelLazy uses it to create ChatRoomViewModel when the activity's store does not already
 * hold one.
 */
package com.torbenex.live.features.room.info;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
