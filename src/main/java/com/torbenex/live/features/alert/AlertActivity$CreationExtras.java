/*
 * Returns the activity's default view-model creation extras as a zero-argument function, which
 * AlertActivity's ViewModelLazy calls when it first builds its view model.
 */
package com.torbenex.live.features.alert;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AlertActivity$CreationExtras extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public AlertActivity$CreationExtras(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      return this.activity.getDefaultViewModelCreationExtras();
   }
}
