/*
 * Supplies an activity's default ViewModel creation extras on demand, as the zero-argument
 * function ViewModelLazy calls when RoomInfoActivity first resolves its view model.
 */
package com.torbenex.live.features.room.info;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
