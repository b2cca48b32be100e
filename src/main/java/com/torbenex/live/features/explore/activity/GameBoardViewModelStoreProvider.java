/*
 * Returns the activity's ViewModelStore when GameBoardActivity's ViewModelLazy first needs it, so
 * the ExploreViewModel is kept in and reused from that activity's store.
 */
package com.torbenex.live.features.explore.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameBoardViewModelStoreProvider extends Lambda implements Function0 {
   public final ComponentActivity $activity;

   public GameBoardViewModelStoreProvider(ComponentActivity activity) {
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
