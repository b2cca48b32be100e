/*
 * Passes each boolean it receives to the ProfileFriendActivity's updateProgress, as the second
 * argument, with null as the first.
 */
package app.profile.callbacks;

import com.torbenex.live.features.profile.activity.ProfileFriendActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FriendStatusCallback extends Lambda implements Function1 {
   public final ProfileFriendActivity activity;

   public FriendStatusCallback(ProfileFriendActivity activity) {
      super(1);
      this.activity = activity;
   }

   public Object invoke(Object visible) {
      // The raw argument is cast to Boolean and unboxed, so a null or another type throws before
      // updateProgress is reached.
      this.invoke(((Boolean) visible).booleanValue());
      return Unit.INSTANCE;
   }

   public final void invoke(boolean visible) {
      this.activity.updateProgress(null, visible);
   }
}
