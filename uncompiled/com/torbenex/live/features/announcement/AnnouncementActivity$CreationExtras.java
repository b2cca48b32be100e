package com.torbenex.live.features.announcement;

import androidx.activity.ComponentActivity;

import functions.Function0;

import runtime.LambdaBase;

public final class AnnouncementActivity$CreationExtras extends LambdaBase implements Function0 {
   public final ComponentActivity activity;

   public AnnouncementActivity$CreationExtras(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      return this.activity.getDefaultViewModelCreationExtras();
   }
}
