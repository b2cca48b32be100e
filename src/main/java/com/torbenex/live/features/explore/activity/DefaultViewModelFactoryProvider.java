/*
 * Supplies the activity's default ViewModel factory as a no-argument function, which
 * ExploreActivity hands to ViewModelLazy so the factory is fetched only when the ViewModel is
 * first requested.
 */
package com.torbenex.live.features.explore.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
   public final ComponentActivity $activity;

   public DefaultViewModelFactoryProvider(ComponentActivity activity) {
      super(0);
      this.$activity = activity;
   }

   @Override
   public final Object invoke() {
      ViewModelProvider.Factory factory = this.$activity.getDefaultViewModelProviderFactory();
      // Throws NullPointerException if the activity returns no factory.
      Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
      return factory;
   }
}
