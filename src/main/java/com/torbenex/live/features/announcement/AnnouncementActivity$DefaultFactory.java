/*
 * Hands AnnouncementActivity's ViewModelLazy the activity's default view-model factory through a
 * zero-argument function, called only when the lazy value is first needed.
 */
package com.torbenex.live.features.announcement;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnnouncementActivity$DefaultFactory extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public AnnouncementActivity$DefaultFactory(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
      // Throws, naming this expression, if the activity returns no factory.
      Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
      return factory;
   }
}
