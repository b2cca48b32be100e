package text;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Text helpers as the upload-post screen calls them; each hands on to app.files.StringUtils.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String toStringOrEmpty(CharSequence text) {
        return app.files.StringUtils.toStringOrEmpty(text);
    }

    public static void onMentionOnly(String text, Function0<Unit> action) {
        app.files.StringUtils.onMentionOnly(text, action);
    }

    public static boolean isMention(String text) {
        return app.files.StringUtils.isMention(text);
    }
}
