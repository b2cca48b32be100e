/*
 * Reports the outcome of blocking the captured user from a ProfileFriendActivity. An error goes to
 * showError2. A non-null message triggers a short confirmation toast that names the blocked user.
 */
package app.profile.callbacks;

import android.widget.Toast;

import com.torbenex.live.features.profile.activity.ProfileFriendActivity;

import app.error.SmartError;
import app.model3.User2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BlockUserCallback extends Lambda implements Function2 {
   public final ProfileFriendActivity activity;
   public final User2 user;

   public BlockUserCallback(ProfileFriendActivity activity, User2 user) {
      super(2);
      this.activity = activity;
      this.user = user;
   }

   public Object invoke(Object message, Object error) {
      this.invoke((String) message, (SmartError) error);
      return Unit.INSTANCE;
   }

   public final void invoke(String message, SmartError error) {
      if (error != null) {
         int noFlags = ProfileFriendActivity.NO_FLAGS;
         this.activity.showError2(error);
      } else if (message != null) {
         ProfileFriendActivity context = this.activity;
         User2 blockedUser = this.user;
         String text = new StringBuilder("You have successfully blocked ").append(blockedUser.getUsername()).toString();
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(text, "text");
         // A duration of 0 is Toast.LENGTH_SHORT. For example, the username "u1" gives "You have
         // successfully blocked u1".
         Toast.makeText(context, text, 0).show();
      }

   }
}
