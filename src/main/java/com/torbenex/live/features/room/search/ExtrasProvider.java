package com.torbenex.live.features.room.search;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the activity's default creation extras to the lazy view model.
public final class ExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Returned without a null check, unlike the store and factory, and handed to the factory
        // when the view model is first created.
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
