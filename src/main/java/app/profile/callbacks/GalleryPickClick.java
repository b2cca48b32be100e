/*
 * Click handler on ProfileEditActivity that opens the image picker with request type 502 once
 * permissions are in place. Where isTiramisuOrMax holds, a missing camera permission is requested
 * through cameraLauncher. On older devices, storage-write and camera permissions are checked
 * together with EasyPermissions, and requestStoragePermissions is called if either is absent. The
 * dialog is shown only in the branches where permission is already held.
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
import pub.devrel.easypermissions.EasyPermissions;
import app.util.AndroidVersionUtils;

public final class GalleryPickClick extends Lambda<Unit> implements Function1<Object, Unit> {
   public final ProfileEditActivity activity;

   public GalleryPickClick(ProfileEditActivity activity) {
      super(1);
      this.activity = activity;
   }

   public final Unit invoke(Object view) {
      // A null or non-View argument throws here, before any permission work.
      Intrinsics.checkNotNullParameter((View) view, "it");
      if (AndroidVersionUtils.isTiramisuOrMax()) {
         // A result other than 0 (PERMISSION_GRANTED) sends the request to cameraLauncher and
         // returns without opening the dialog.
         if (ContextCompat.checkSelfPermission(this.activity, "android.permission.CAMERA") != 0) {
            this.activity.cameraLauncher.launch("android.permission.CAMERA");
         } else {
            ProfileEditActivity editActivity = this.activity;
            editActivity.pickerRequestType = 502;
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
            context = this.activity;
            // The request type is set on the activity before showOptions. An unset dialogHelper
            // throws UninitializedPropertyAccessException instead of opening the dialog.
            context.pickerRequestType = 502;
            ImagePickerDialogBuilder dialog = context.dialogHelper;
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
