/*
 * Passes each boolean from a profile edit to the activity's updateProgress, as the second
 * argument, with null as the first.
 */
package app.profile.callbacks;

import com.torbenex.live.features.profile.activity.ProfileEditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileEditStatusCallback extends Lambda<Unit> implements Function1<Object, Unit> {
   public final ProfileEditActivity activity;

   public ProfileEditStatusCallback(ProfileEditActivity activity) {
      super(1);
      this.activity = activity;
   }

   public Unit invoke(Object visible) {
      // A null or non-Boolean argument throws on the cast and unboxing, before updateProgress is
      // called.
      this.invoke(((Boolean) visible).booleanValue());
      return Unit.INSTANCE;
   }

   public final void invoke(boolean visible) {
      this.activity.updateProgress(null, visible);
   }
}
