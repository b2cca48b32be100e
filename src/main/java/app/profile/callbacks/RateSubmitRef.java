/*
 * Bound function reference to ProfileFriendActivity.onRateSubmitPressed that submits a rating
 * through the activity's RateViewModel. invoke unpacks the four untyped arguments and reads the
 * activity's id and session token. It then calls createRate, with a ProfileToggleHandler for
 * progress and a ProfileScoreToastHandler for the result, both bound to the same activity.
 */
package app.profile.callbacks;

import app.model.types.UserAction;
import com.torbenex.live.features.profile.activity.ProfileFriendActivity;
import com.torbenex.live.features.rate.RateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import session.SessionStore;

public final class RateSubmitRef extends FunctionReferenceImpl implements Function4 {
   public RateSubmitRef(ProfileFriendActivity activity) {
      // The activity becomes the bound receiver, which invoke later reads back from receiver. 4 is
      // the arity.
      super(4, activity, ProfileFriendActivity.class, "onRateSubmitPressed", "onRateSubmitPressed(Lcom/torbenex/live/core/data/enums/Action;Ljava/lang/String;ILjava/lang/String;)V", 0);
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
      UserAction action = (UserAction) p1;
      String message = (String) p2;
      // The third argument may be any Number and is narrowed to int, so a fractional value is
      // truncated; for example, 4.7 becomes 4.
      int rating = ((Number) p3).intValue();
      String note = (String) p4;
      Intrinsics.checkNotNullParameter(action, "p0");
      ProfileFriendActivity activity = (ProfileFriendActivity) this.receiver;
      int noFlags = ProfileFriendActivity.NO_FLAGS;
      RateViewModel viewModel = (RateViewModel) activity.rateViewModel.getValue();
      String id = activity.id;
      // Both id and pref must be initialised on the activity before a rating is submitted.
      // Otherwise UninitializedPropertyAccessException is thrown and createRate never runs.
      if (id == null) {
         Intrinsics.throwUninitializedPropertyAccessException("id");
         throw null;
      }

      SessionStore pref = activity.pref;
      if (pref == null) {
         Intrinsics.throwUninitializedPropertyAccessException("pref");
         throw null;
      }

      String token = pref.getToken();
      ProfileToggleHandler progressCallback = new ProfileToggleHandler(activity);
      ProfileScoreToastHandler resultCallback = new ProfileScoreToastHandler(activity);
      viewModel.getClass();
      viewModel.createRate(progressCallback, message, rating, id, token, note, resultCallback);
      return Unit.INSTANCE;
   }
}
