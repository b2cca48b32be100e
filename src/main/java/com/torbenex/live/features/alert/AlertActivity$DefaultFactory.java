/*
 * Hands AlertActivity's ViewModelLazy the activity's default view-model factory through a
 * zero-argument function, read only when the lazy value is first requested.
 */
package com.torbenex.live.features.alert;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlertActivity$DefaultFactory extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public AlertActivity$DefaultFactory(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
      // The not-null check throws with this expression name if the activity returns no factory, so
      // no view model is built without one.
      Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
      return factory;
   }
}
