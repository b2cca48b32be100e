/*
 * Supplies the activity's default ViewModel creation extras as a no-argument function, which
 * ExploreActivity's ViewModelLazy calls when it first builds its ViewModel.
 */
package com.torbenex.live.features.explore.activity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
   public final ComponentActivity $activity;

   public CreationExtrasProvider(ComponentActivity activity) {
      super(0);
      this.$activity = activity;
   }

   @Override
   public final Object invoke() {
      return this.$activity.getDefaultViewModelCreationExtras();
   }
}
