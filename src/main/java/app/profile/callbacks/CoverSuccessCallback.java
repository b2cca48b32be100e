/*
 * Forwards each boolean reported during the cover upload to the activity's updateProgress, as the
 * second argument, with null as the first.
 */
package app.profile.callbacks;

import com.torbenex.live.features.profile.activity.ProfileEditActivity;

import app.ui.base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CoverSuccessCallback extends Lambda implements Function1 {
   public final ProfileEditActivity activity;

   public CoverSuccessCallback(ProfileEditActivity activity) {
      super(1);
      this.activity = activity;
   }

   public Object invoke(Object visible) {
      // The raw argument is cast to Boolean and unboxed, so a null or any other type throws before
      // updateProgress runs.
      this.invoke(((Boolean) visible).booleanValue());
      return Unit.INSTANCE;
   }

   public final void invoke(boolean visible) {
      BaseActivity baseActivity = this.activity;
      int defaultState = ProfileEditActivity.NO_REQUEST;
      baseActivity.updateProgress(null, visible);
   }
}
