/*
 * Gives GameBoardActivity's ViewModelLazy the activity's default creation extras, which are read
 * only when the lazy ViewModel is first resolved, each call reading them afresh.
 */
package com.torbenex.live.features.explore.activity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GameBoardCreationExtrasProvider extends Lambda implements Function0 {
   public final ComponentActivity $activity;

   public GameBoardCreationExtrasProvider(ComponentActivity activity) {
      super(0);
      this.$activity = activity;
   }

   @Override
   public final Object invoke() {
      return this.$activity.getDefaultViewModelCreationExtras();
   }
}
