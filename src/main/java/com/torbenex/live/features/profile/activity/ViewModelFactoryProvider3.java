/*
 * Zero-argument function that, when invoked, returns the activity's default ViewModelProvider
 * factory after a not-null check; ProfileFriendActivity gives it to the rate ViewModelLazy, which
 * calls it only when creating the view model.
 */
package com.torbenex.live.features.profile.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider3 extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public ViewModelFactoryProvider3(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      ViewModelProvider.Factory v = this.activity.getDefaultViewModelProviderFactory();
      Intrinsics.checkNotNullExpressionValue(v, "defaultViewModelProviderFactory");
      return v;
   }
}
