/*
 * Zero-argument producer that returns the captured activity's default ViewModelProvider.Factory.
 * MyProfileActivity passes it to ViewModelLazy, which invokes it once, when ProfileViewModel is
 * first requested, to choose how the view model is built.
 */
package com.torbenex.live.features.profile.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FactoryProducer extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public FactoryProducer(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
      // Throws a NullPointerException labelled with the expression if the factory is null.
      Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
      return factory;
   }
}
