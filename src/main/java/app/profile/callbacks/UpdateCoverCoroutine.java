/*
 * Coroutine body that compresses the image at a Uri to JPEG, wraps it as a base64 data URI and
 * sends it to ProfileViewModel.updateCover. Progress changes go to CoverSuccessCallback and the
 * outcome to CoverErrorCallback, both bound to the same ProfileEditActivity. create builds a fresh
 * instance for each start, carrying the activity and Uri, and invoke runs that instance at once
 * through invokeSuspend.
 */
package app.profile.callbacks;

import android.graphics.Bitmap;
import android.net.Uri;

import com.torbenex.live.features.profile.activity.ProfileEditActivity;
import com.torbenex.live.features.profile.activity.ProfileViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.util.AndroidVersionUtils;

@DebugMetadata(
   c = "com.torbenex.live.features.profile.activity.ProfileEditActivity$updateCover$1$1",
   f = "ProfileEditActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class UpdateCoverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ProfileEditActivity activity;
   public final Uri uri;

   public UpdateCoverCoroutine(ProfileEditActivity activity, Uri uri, Continuation<? super UpdateCoverCoroutine> continuation) {
      super(2, (Continuation) continuation);
      this.activity = activity;
      this.uri = uri;
   }

   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      // Each call yields a new instance holding the same activity and Uri. The value argument is
      // not used.
      return (Continuation) (new UpdateCoverCoroutine(this.activity, this.uri, (Continuation) continuation));
   }

   public final Object invoke(Object scope, Object continuation) {
      // The new instance runs with Unit as its resume value, so the body executes in a single step
      // with no suspension.
      return ((UpdateCoverCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before any image work starts.
      ResultKt.throwOnFailure(result);
      // The prefix labels the payload as a JPEG data URI; for example, compressed output "XYZ"
      // becomes "data:image/jpeg;base64,XYZ".
      String image = "data:image/jpeg;base64," + AndroidVersionUtils.compressToBase64(this.activity, this.uri, Bitmap.CompressFormat.JPEG);
      ProfileEditActivity editActivity = this.activity;
      int noRequest = ProfileEditActivity.NO_REQUEST;
      ProfileViewModel viewModel = editActivity.getViewModel();
      CoverSuccessCallback progressCallback = new CoverSuccessCallback(this.activity);
      CoverErrorCallback resultCallback = new CoverErrorCallback(this.activity);
      viewModel.getClass();
      Intrinsics.checkNotNullParameter(image, "uri");
      // The two callbacks are created anew for each upload, so several uploads never share
      // callback state.
      viewModel.updateCover(progressCallback, image, resultCallback);
      return Unit.INSTANCE;
   }
}
