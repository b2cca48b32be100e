/*
 * Builds an AlertDialog listing image picker options and reports the user's pick through
 * ImagePickerCallback. The constructor stores the callback, and showOptions loads the option
 * labels, attaches an ImagePickerClickListener, then creates and shows the dialog.
 */
package app.imagepicker;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.torbenex.live.R;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePickerDialogBuilder extends AlertDialog.Builder {
    /**
     * Read by ImagePickerClickListener when an option is clicked.
     */
    public final ImagePickerCallback listener;

    public interface ImagePickerCallback {
        void onGallerySelected();

        void onCameraSelected();
    }

    public ImagePickerDialogBuilder(Context context, ImagePickerCallback imagePickerCallback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imagePickerCallback, "imagePickerListener");
        this.listener = imagePickerCallback;
    }

    /**
     * Each call creates and shows a new dialog from this builder.
     */
    public final void showOptions() {
        String[] stringArray = getContext().getResources().getStringArray(R.array.image_picker_options);
        Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStr\u2026ray.image_picker_options)");
        setItems(stringArray, new ImagePickerClickListener(this));
        create().show();
    }
}
