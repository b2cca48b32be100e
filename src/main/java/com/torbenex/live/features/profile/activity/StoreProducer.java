/*
 * Returns the captured activity's ViewModelStore, after a not-null check that throws when it is
 * null. MyProfileActivity passes it to ViewModelLazy, so its ProfileViewModel is stored in and
 * reused from that store.
 */
package com.torbenex.live.features.profile.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoreProducer extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public StoreProducer(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      ViewModelStore store = this.activity.getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
      return store;
   }
}
