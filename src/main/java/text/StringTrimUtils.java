package text;

import kotlin.text.StringsKt;

/**
 * Trimming as the comment screen's input watcher calls it: CharSequence.trim() of the Kotlin
 * standard library.
 */
public final class StringTrimUtils {
    private StringTrimUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
