/*
 * Handles the result of cancelling a friend request in a ProfileFriendActivity. Errors go to
 * showError2. On success the user's pending flag is cleared, the friend buttons are refreshed and
 * a fixed confirmation is toasted.
 */
package app.profile.callbacks;

import com.torbenex.live.features.profile.activity.ProfileFriendActivity;

import app.error.SmartError;
import app.model3.User2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancelRequestCallback extends Lambda implements Function2 {
   public final ProfileFriendActivity activity;

   public CancelRequestCallback(ProfileFriendActivity activity) {
      super(2);
      this.activity = activity;
   }

   public Object invoke(Object message, Object error) {
      this.invoke((String) message, (SmartError) error);
      return Unit.INSTANCE;
   }

   public final void invoke(String message, SmartError error) {
      ProfileFriendActivity friendActivity = this.activity;
      if (error != null) {
         int noFlags = ProfileFriendActivity.NO_FLAGS;
         friendActivity.showError2(error);
      } else {
         User2 user = friendActivity.user;
         if (user == null) {
            Intrinsics.throwUninitializedPropertyAccessException("user");
            throw null;
         }

         // Pending is cleared before updateFriendButtons so the buttons see it. The toast always
         // uses the fixed text rather than the server message, which is ignored here.
         user.setPending(false);
         this.activity.updateFriendButtons();
         ProfileFriendActivity.showToast(this.activity, "Friend request canceled!");
      }

   }
}
