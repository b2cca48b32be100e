package app.platform;

import android.os.Build;

/**
 * Platform check as the chat input calls it.
 */
public final class AndroidVersionUtils {
    private AndroidVersionUtils() {
    }

    /** True on Android 6.0 (Marshmallow) and later. */
    public static boolean isAtLeastM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
