package text;

import kotlin.text.StringsKt;

/**
 * String functions as the comment screen's mention handlers call them; each hands on to the Kotlin
 * standard library.
 */
public final class StringFunctions {
    private StringFunctions() {
    }

    /** The text without the given prefix, or the text itself when it does not start with it. */
    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /**
     * The text after the first delimiter, or missingDelimiterValue when the text has none (Kotlin's
     * substringAfter; the mention watcher calls it under this name to get the query after "@").
     */
    public static String replace(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }
}
