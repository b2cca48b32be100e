/*
 * Returns the captured activity's default CreationExtras each time it is invoked.
 * MyProfileActivity hands it to ViewModelLazy, which calls it only while creating
 * ProfileViewModel.
 */
package com.torbenex.live.features.profile.activity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProducer extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public CreationExtrasProducer(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      return this.activity.getDefaultViewModelCreationExtras();
   }
}
