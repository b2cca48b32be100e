/*
 * Gives AnnouncementActivity's ViewModelLazy the activity's own ViewModelStore, so its view model
 * is kept in that store and reused for as long as the store lasts.
 */
package com.torbenex.live.features.announcement;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnnouncementActivity$ViewModelStoreProvider extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public AnnouncementActivity$ViewModelStoreProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      ViewModelStore store = this.activity.getViewModelStore();
      // Throws at once, naming the expression, if the store is null.
      Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
      return store;
   }
}
