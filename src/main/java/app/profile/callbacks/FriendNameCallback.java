/*
 * Shows the outcome of a friend-related call on a ProfileFriendActivity without changing any
 * state. A SmartError goes to showError2; otherwise the message goes to showToast.
 */
package app.profile.callbacks;

import com.torbenex.live.features.profile.activity.ProfileFriendActivity;

import app.error.SmartError;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FriendNameCallback extends Lambda implements Function2 {
   public final ProfileFriendActivity activity;

   public FriendNameCallback(ProfileFriendActivity activity) {
      super(2);
      this.activity = activity;
   }

   public Object invoke(Object message, Object error) {
      this.invoke((String) message, (SmartError) error);
      return Unit.INSTANCE;
   }

   public final void invoke(String message, SmartError error) {
      if (error != null) {
         int noFlags = ProfileFriendActivity.NO_FLAGS;
         this.activity.showError2(error);
      } else {
         // The user object and friend buttons are left untouched here. A null message is passed to
         // showToast as it is.
         ProfileFriendActivity.showToast(this.activity, message);
      }

   }
}
