package text;

import kotlin.text.StringsKt;

/**
 * Text checks as the comment screen's mention handlers call them; each hands on to the Kotlin
 * standard library.
 */
public final class StringCheckUtils {
    private StringCheckUtils() {
    }

    /** True when the text holds anything besides whitespace: CharSequence.isNotBlank(). */
    public static boolean isNotBlank(CharSequence text) {
        return !StringsKt.isBlank(text);
    }
}
