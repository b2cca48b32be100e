/*
 * Click handler on ProfileEditActivity that opens the image picker with request type 501, but only
 * once the needed permissions are held. Where isTiramisuOrMax is true, only the camera permission
 * is checked, and a missing one is requested through the activity's cameraLauncher. On older
 * devices, storage-write and camera permissions are checked together with EasyPermissions, and
 * requestStoragePermissions is called if either is absent. The picker dialog opens only in the
 * branch where permission is already present; the request branches return without showing it.
 */
package app.profile.callbacks;

import android.view.View;

import com.torbenex.live.features.profile.activity.ProfileEditActivity;

import app.imagepicker.ImagePickerDialogBuilder;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;
import pub.devrel.easypermissions.EasyPermissions;
import app.util.AndroidVersionUtils;

public final class CameraPickClick extends Lambda<Unit> implements Function1<Object, Unit> {
   public final ProfileEditActivity activity;

   public CameraPickClick(ProfileEditActivity activity) {
      super(1);
      this.activity = activity;
   }

   public final Unit invoke(Object view) {
      // The argument must be a non-null View. A null or a cast failure throws here, before any
      // permission check.
      Intrinsics.checkNotNullParameter((View) view, "it");
      if (AndroidVersionUtils.isTiramisuOrMax()) {
         Timber.Forest logger = Timber.Forest;
         logger.d("isTiramisuOrMax");
         // checkSelfPermission returns 0 for PERMISSION_GRANTED, so any other value means the
         // camera permission is missing.
         if (ContextCompat.checkSelfPermission(this.activity, "android.permission.CAMERA") != 0) {
            logger.d("Not have permission");
            this.activity.cameraLauncher.launch("android.permission.CAMERA");
         } else {
            ProfileEditActivity editActivity = this.activity;
            // The request type is written to the activity before the dialog opens. dialogHelper
            // must already be initialised, otherwise UninitializedPropertyAccessException is
            // thrown.
            editActivity.pickerRequestType = 501;
            ImagePickerDialogBuilder dialog = editActivity.dialogHelper;
            if (dialog == null) {
               Intrinsics.throwUninitializedPropertyAccessException("imagePickerDialog");
               throw null;
            }

            dialog.showOptions();
         }
      } else {
         ProfileEditActivity context = this.activity;
         Intrinsics.checkNotNullParameter(context, "context");
         if (!EasyPermissions.hasPermissions(context, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
            context = this.activity;
            int noRequest = ProfileEditActivity.NO_REQUEST;
            context.requestStoragePermissions();
         } else {
            ProfileEditActivity editActivity = this.activity;
            editActivity.pickerRequestType = 501;
            ImagePickerDialogBuilder dialog = editActivity.dialogHelper;
            if (dialog == null) {
               Intrinsics.throwUninitializedPropertyAccessException("imagePickerDialog");
               throw null;
            }

            dialog.showOptions();
         }
      }

      return Unit.INSTANCE;
   }
}
