/*
 * Returns the activity's ViewModelStore when ExploreActivity's ViewModelLazy first needs it, so
 * its ExploreViewModel lives in that activity's store.
 */
package com.torbenex.live.features.explore.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
   public final ComponentActivity $activity;

   public ViewModelStoreProvider(ComponentActivity activity) {
      super(0);
      this.$activity = activity;
   }

   @Override
   public final Object invoke() {
      ViewModelStore store = this.$activity.getViewModelStore();
      // Throws NullPointerException if the activity has no store.
      Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
      return store;
   }
}
