/*
 * Returns, when invoked, the activity's default ViewModel creation extras, which serve as the
 * extras source for SearchFriendsActivity's ViewModelLazy; it does nothing until that lazy first
 * resolves.
 */
package com.torbenex.live.features.friends.activity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchFriendsExtrasProducer extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels;

    public SearchFriendsExtrasProducer(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModels.getDefaultViewModelCreationExtras();
    }
}
