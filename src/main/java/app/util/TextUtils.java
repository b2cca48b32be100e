package app.util;

/**
 * Text check as the comments view model calls it; hands on to app.files.StringUtils.
 */
public final class TextUtils {
    private TextUtils() {
    }

    public static boolean containsWord(String content, String word) {
        return app.files.StringUtils.containsWord(content, word);
    }
}
