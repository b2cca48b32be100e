/*
 * Zero-argument Kotlin lambda that returns the held activity's default view-model creation extras,
 * fetched fresh on every invoke; its body matches CreationExtrasProvider line for line.
 */
package com.torbenex.live.features.settings;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FallbackCreationExtrasProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public FallbackCreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
