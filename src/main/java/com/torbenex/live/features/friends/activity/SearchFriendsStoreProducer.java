/*
 * Returns, when invoked, the activity's ViewModelStore to SearchFriendsActivity's ViewModelLazy,
 * so the UserViewModel is kept in that store and shares its lifetime. A null store fails the check
 * before the return.
 */
package com.torbenex.live.features.friends.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchFriendsStoreProducer extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels;

    public SearchFriendsStoreProducer(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = this.$this_viewModels.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
