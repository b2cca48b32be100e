/*
 * Holds FLAG_IMMUTABLE from API 23 onward, and 0 on older releases.
 */
package pending;

import android.app.PendingIntent;
import android.os.Build;

public final class PendingIntentFlags {
    public static final int pendingIntentFlag = Build.VERSION.SDK_INT >= 23 ? PendingIntent
            .FLAG_IMMUTABLE : 0;
}
