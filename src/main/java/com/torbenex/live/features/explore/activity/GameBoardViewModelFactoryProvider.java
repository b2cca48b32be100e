/*
 * Gives GameBoardActivity's ViewModelLazy the activity's default ViewModel factory when the
 * ViewModel is first resolved.
 */
package com.torbenex.live.features.explore.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameBoardViewModelFactoryProvider extends Lambda implements Function0 {
   public final ComponentActivity $activity;

   public GameBoardViewModelFactoryProvider(ComponentActivity activity) {
      super(0);
      this.$activity = activity;
   }

   @Override
   public final Object invoke() {
      ViewModelProvider.Factory factory = this.$activity.getDefaultViewModelProviderFactory();
      // Fails with a NullPointerException that names the expression if no factory is returned.
      Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
      return factory;
   }
}
