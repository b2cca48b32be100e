/*
 * Handles a set-friend response on a ProfileFriendActivity. Errors go to showError2. On success
 * the user is marked as a friend, the friend buttons are refreshed and the server message is
 * toasted.
 */
package app.profile.callbacks;

import com.torbenex.live.features.profile.activity.ProfileFriendActivity;

import app.error.SmartError;
import app.model3.User2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetFriendCallback extends Lambda implements Function2 {
   public final ProfileFriendActivity activity;

   public SetFriendCallback(ProfileFriendActivity activity) {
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
         User2 user = this.activity.user;
         if (user == null) {
            Intrinsics.throwUninitializedPropertyAccessException("user");
            throw null;
         }

         // The friend flag is set before updateFriendButtons so the buttons read it. A null user
         // throws UninitializedPropertyAccessException before anything changes.
         user.setFriend(true);
         this.activity.updateFriendButtons();
         ProfileFriendActivity.showToast(this.activity, message);
      }

   }
}
