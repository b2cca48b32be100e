package app.chat2;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;

import contract.ResultContract;

public final class ImagePickContract extends ResultContract<Void, Uri> {

    @Override
    public final Intent createIntent(ComponentActivity context, Object input) {
        String[] mimeTypes = {"image/jpeg", "image/png"};
        // The chosen action is copied into a fresh intent, and both actions filter on JPEG and
        // PNG.
        Intent intent = new Intent(PhotoPickerSupport.isPhotoPickerAvailable() ? new Intent("android.provider.action.PICK_IMAGES")
                : new Intent("android.intent.action.OPEN_DOCUMENT"));
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
        return intent;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        // -1 is RESULT_OK. Any other code, or a missing data intent, yields null.
        if (resultCode != -1) {
            intent = null;
        }
        return intent != null ? intent.getData() : null;
    }
}
