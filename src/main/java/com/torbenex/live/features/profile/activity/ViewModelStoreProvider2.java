/*
 * Zero-argument function that, when invoked, returns the activity's ViewModelStore after a
 * not-null check; as the profile ViewModelLazy's store producer, it keeps that view model in the
 * activity's store.
 */
package com.torbenex.live.features.profile.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider2 extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public ViewModelStoreProvider2(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      ViewModelStore e = this.activity.getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(e, "viewModelStore");
      return e;
   }
}
