/*
 * Wraps android Log with prefixed tags and writes a message only when Log.isLoggable allows that
 * tag at the matching level.
 */
package logging;

import android.os.Build;
import android.util.Log;


/*
Builds log tags with the "TRuntime." prefix; below API 26 the tag is cut to 23 characters.
 */
public final class TagLog {

    /**
     * message is the only format argument, so the format "count=%s" with message 5 logs "count=5".
     */
    public static void logDebug(Object message, String abstraction, String format_log_message) {
        String tag = tag(abstraction);
        if (Log.isLoggable(tag, Log.DEBUG))
            Log.d(tag, String.format(format_log_message, message) );
    }

    public static void logError(String abstraction, String message, Exception e) {
        String tag = tag(abstraction);
        if (Log.isLoggable(tag, Log.ERROR))
            Log.e(tag, message, e);
    }

    public static String tag(String abstraction) {
        String tag;
        // Before API 26 Log.isLoggable throws for tags over 23 characters. For example,
        // "TRuntime." plus a 20-character abstraction makes 29 characters and is cut to 23.
        if (Build.VERSION.SDK_INT < 26) {
            tag = "TRuntime.".concat(abstraction);
            if (tag.length() > 23)
                tag = tag.substring(0, 23);
        } else {
            tag = "TRuntime.".concat(abstraction);
        }
        return tag;
    }
}
