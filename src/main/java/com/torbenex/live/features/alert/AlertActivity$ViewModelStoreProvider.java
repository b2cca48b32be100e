/*
 * Gives AlertActivity's ViewModelLazy the activity's own ViewModelStore, so the view model it
 * builds lives in, and is reused from, that store.
 */
package com.torbenex.live.features.alert;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlertActivity$ViewModelStoreProvider extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public AlertActivity$ViewModelStoreProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      ViewModelStore store = this.activity.getViewModelStore();
      // Fails at once, naming the expression, if the activity has no store.
      Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
      return store;
   }
}
