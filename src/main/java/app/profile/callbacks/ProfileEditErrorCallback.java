/*
 * Delivers the result of a profile edit to a ProfileEditActivity. A SmartError goes to showError;
 * otherwise a non-null message is shown as a short toast.
 */
package app.profile.callbacks;

import android.widget.Toast;

import com.torbenex.live.features.profile.activity.ProfileEditActivity;

import app.error.SmartError;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ProfileEditErrorCallback extends Lambda<Unit> implements Function2<Object, Object, Unit> {
   public final ProfileEditActivity activity;

   public ProfileEditErrorCallback(ProfileEditActivity activity) {
      super(2);
      this.activity = activity;
   }

   public Unit invoke(Object message, Object error) {
      this.invoke((String) message, (SmartError) error);
      // The typed invoke does the work. This overload only casts the arguments and returns Unit
      // for Kotlin callers.
      return Unit.INSTANCE;
   }

   public final void invoke(String message, SmartError error) {
      if (error != null) {
         this.activity.showError(error);
      } else {
         ProfileEditActivity editActivity = this.activity;
         int noRequest = ProfileEditActivity.NO_REQUEST;
         // Dereferencing editActivity throws NullPointerException if the activity reference is
         // null.
         editActivity.getClass();
         // With no error and a null message, nothing is shown. The duration 0 is
         // Toast.LENGTH_SHORT.
         if (message != null) {
            Toast.makeText(editActivity, message, 0).show();
         }
      }

   }
}
