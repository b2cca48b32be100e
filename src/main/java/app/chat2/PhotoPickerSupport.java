/*
 * True on API 33 and above, or on API 30 and above with extension version 2 or higher.
 */
package app.chat2;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class PhotoPickerSupport {

    public static boolean isPhotoPickerAvailable() {
        int sdk = Build.VERSION.SDK_INT;
        return sdk >= 33 || sdk >= 30 && SdkExtensions.getExtensionVersion(30) >= 2;
    }
}
