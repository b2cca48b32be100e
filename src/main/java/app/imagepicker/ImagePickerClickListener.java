/*
 * Routes a pick in the image picker dialog to the builder's callback: position 0 calls
 * onCameraSelected, 1 calls onGallerySelected, and any other index does nothing.
 */
package app.imagepicker;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePickerClickListener implements DialogInterface.OnClickListener {
    public final ImagePickerDialogBuilder listener;

    public ImagePickerClickListener(ImagePickerDialogBuilder imagePickerDialogBuilder) {
        this.listener = imagePickerDialogBuilder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ImagePickerDialogBuilder imagePickerDialogBuilder = this.listener;
        Intrinsics.checkNotNullParameter(imagePickerDialogBuilder, "this$0");
        // Positions follow the order of the image_picker_options array, so reordering that array
        // changes which action runs.
        if (which == 0) {
            imagePickerDialogBuilder.listener.onCameraSelected();
        } else if (which == 1) {
            imagePickerDialogBuilder.listener.onGallerySelected();
        }
    }
}
