package app.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import app.model4.ActionStateItem;
import kotlin.reflect.KClass;
import navigation.ActivityLauncher;

/**
 * Helpers as the chat screen's menus and pickers call them; launching hands on to
 * navigation.ActivityLauncher, the duration to app.media.AndroidVersionUtils and the image
 * compression to app.util.AndroidVersionUtils.
 */
public final class AndroidVersionUtils {
    private AndroidVersionUtils() {
    }

    public static void launchActivity(Fragment fragment, KClass<?> activityClass, ActionStateItem<?, ?, ?, ?, ?> request, boolean clearTask) {
        ActivityLauncher.launch(fragment, activityClass, request, clearTask);
    }

    /** Milliseconds as minutes and seconds, for example 65000 as "01:05". */
    public static String formatDuration(long millis) {
        return app.media.AndroidVersionUtils.formatDuration(millis);
    }

    /** The picture at uri, compressed in format, as Base64 text. */
    public static String compressImage(ContextWrapper context, Uri uri, Bitmap.CompressFormat format) {
        return app.util.AndroidVersionUtils.compressToBase64(context, uri, format);
    }

    /** The file extension of the content's type (for example "gif"), null when it is unknown. */
    public static String getMimeExtension(Context context, Uri uri) {
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
    }
}
