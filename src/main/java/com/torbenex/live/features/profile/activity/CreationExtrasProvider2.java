/*
 * Zero-argument function that, when invoked, returns the held activity's default view-model
 * creation extras; ProfileFriendActivity gives it to the profile ViewModelLazy as its extras
 * source.
 */
package com.torbenex.live.features.profile.activity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider2 extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public CreationExtrasProvider2(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      return this.activity.getDefaultViewModelCreationExtras();
   }
}
