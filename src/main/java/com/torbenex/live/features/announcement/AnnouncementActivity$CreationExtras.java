/*
 * Returns the activity's default view-model creation extras as a zero-argument function, which
 * AnnouncementActivity's ViewModelLazy reads when it first builds its view model.
 */
package com.torbenex.live.features.announcement;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AnnouncementActivity$CreationExtras extends Lambda implements Function0 {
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
