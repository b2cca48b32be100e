package com.torbenex.live.features.announcement;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import functions.Function0;

import runtime.Intrinsics;
import runtime.LambdaBase;

public final class AnnouncementActivity$DefaultFactory extends LambdaBase implements Function0 {
   public final ComponentActivity activity;

   public AnnouncementActivity$DefaultFactory(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
      Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
      return factory;
   }
}
