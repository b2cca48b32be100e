/*
 * Supplies the activity's default ViewModelProvider.Factory each time it is invoked;
 * EditRoomInfoActivity's ViewModelLazy uses it to build its ChatRoomViewModel. A null factory
 * throws at once, naming defaultViewModelProviderFactory.
 */
package com.torbenex.live.features.room.info;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditRoomInfoActivity$DefaultFactory extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public EditRoomInfoActivity$DefaultFactory(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
