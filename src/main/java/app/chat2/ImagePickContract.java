/*
 * An activity result contract that asks the system for one JPEG or PNG image and returns its Uri,
 * or null when the pick does not succeed.
 */
package app.chat2;

import android.content.Context;
import androidx.activity.result.contract.ActivityResultContract;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;


public final class ImagePickContract extends ActivityResultContract<Void, Uri> {

    @Override
    public final Intent createIntent(Context context, Void input) {
        String[] mimeTypes = {"image/jpeg", "image/png"};
        // Uses the photo picker action where PhotoPickerSupport reports it, otherwise the document
        // picker.
        Intent intent = new Intent(PhotoPickerSupport.isPhotoPickerAvailable() ? new Intent("android.provider.action.PICK_IMAGES")
                : new Intent("android.intent.action.OPEN_DOCUMENT"));
        // The broad image type is narrowed by the MIME_TYPES extra to the two listed formats.
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
        return intent;
    }

    @Override
    public final Uri parseResult(int resultCode, Intent intent) {
        // -1 is RESULT_OK; any other code discards the returned data.
        if (resultCode != -1) {
            intent = null;
        }
        return intent != null ? intent.getData() : null;
    }
}
