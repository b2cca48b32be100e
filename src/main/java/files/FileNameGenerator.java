package files;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Camera capture for the screens that attach a photo: the picture is written to
 * externalCacheDir/camera/&lt;name&gt; and comes back to the screen as request 1000.
 */
public final class FileNameGenerator {
    private FileNameGenerator() {}

    /**
     * Opens the camera on a new file and returns that file's name, or "" when no camera app can
     * take the picture.
     */
    public static String generate(Activity activity) {
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        File dir = new File(activity.getExternalCacheDir(), "camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(dir, name));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, 1000);
        } catch (ActivityNotFoundException e) {
            return "";
        }
        return name;
    }
}
