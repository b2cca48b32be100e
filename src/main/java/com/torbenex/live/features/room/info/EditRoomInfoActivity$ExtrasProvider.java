/*
 * Supplies the activity's default CreationExtras to EditRoomInfoActivity's ViewModelLazy. They are
 * read fresh on each invoke and returned without a null check.
 */
package com.torbenex.live.features.room.info;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditRoomInfoActivity$ExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public EditRoomInfoActivity$ExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
