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
}
