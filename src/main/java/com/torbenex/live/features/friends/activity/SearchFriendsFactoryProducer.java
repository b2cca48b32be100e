/*
 * Returns, when invoked, the activity's default ViewModelProvider.Factory for
 * SearchFriendsActivity's ViewModelLazy, which uses it to build the UserViewModel on first access.
 * The factory is checked for null before it is returned.
 */
package com.torbenex.live.features.friends.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchFriendsFactoryProducer extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels;

    public SearchFriendsFactoryProducer(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
