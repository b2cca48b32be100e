/*
 * Supplies the ViewModelStore in which EditRoomInfoActivity's ViewModelLazy keeps its
 * ChatRoomViewModel, which ties that instance to this activity's store. invoke throws, naming
 * viewModelStore, if the activity returns null.
 */
package com.torbenex.live.features.room.info;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditRoomInfoActivity$StoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public EditRoomInfoActivity$StoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
