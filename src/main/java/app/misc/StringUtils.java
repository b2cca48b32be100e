/*
 * Static helpers that build strings by concatenation or StringBuilder appends, and that map small
 * integer codes to fixed labels. The append helpers change the builder passed in, so its contents
 * persist after the call. In the code lookups, stateName and resultName fall back to the text
 * "null" for unknown codes, while checkMessage throws.
 */
package app.misc;

import android.net.Uri;

import java.util.HashMap;

public final class StringUtils {

    /**
     * String concatenation with an int
     */
    public static String concatInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * String concatenation with a long
     */
    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    /**
     * String concatenation with an Uri
     */
    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    /**
     * Append an int, then a char
     */
    public static String appendIntAndChar(StringBuilder builder, int value, char c) {
        // The caller's builder keeps the appended text, and the returned String is a snapshot that
        // later appends do not change; a builder holding "a", given 5 and ':', yields "a5:".
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    /**
     * Append a String then a char
     */
    public static String appendStringAndChar(StringBuilder builder, String value, char c) {
        // A null value is appended as the four characters "null", as StringBuilder.append(String)
        // does.
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    /**
     * Append two Strings
     */
    public static StringBuilder builderOf(String first, String second) {
        // Returns the live builder rather than a String, so callers can keep appending to it.
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    /**
     * Put the concatenation of two Strings into a map under the given key
     */
    public static void putConcatenated(String first, String second, HashMap map, String key) {
        // Any earlier value under key is replaced, and a null first or second becomes the text
        // "null" inside the stored value.
        map.put(key, first + second);
    }

    /**
     * Maps each code from 1 through 14 to its own fixed string; for example, code 1 gives "!c 16"
     * and code 14 gives "!c passed".
     */
    public static String checkMessage(int code) {
        if (code == 1) {
            return "!c 16";
        } else if (code == 2) {
            return "!c 17";
        } else if (code == 3) {
            return "!c 18";
        } else if (code == 4) {
            return "!c 19";
        } else if (code == 5) {
            return "!c 20";
        } else if (code == 6) {
            return "!c 21";
        } else if (code == 7) {
            return "!c 22";
        } else if (code == 8) {
            return "!c 23";
        } else if (code == 9) {
            return "!c 24";
        } else if (code == 10) {
            return "!c 25";
        } else if (code == 11) {
            return "!c 26";
        } else if (code == 12) {
            return "!c 27";
        } else if (code == 13) {
            return "!c 28";
        } else if (code == 14) {
            return "!c passed";
        } else {
            // Codes outside 1..14, including 0 and negatives, end here; throwing null raises a
            // NullPointerException, so callers must pass only those codes.
            throw null;
        }
    }

    /**
     * The nested inequality checks act as a lookup: 1 gives IDLE, 2 QUEUING, 3 QUEUED and 4
     * RUNNING. Any other code, such as 0 or 5, yields the literal text "null", not a null
     * reference.
     */
    public static String stateName(int code) {
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    return code != 4 ? "null" : "RUNNING";
                } else {
                    return "QUEUED";
                }
            } else {
                return "QUEUING";
            }
        } else {
            return "IDLE";
        }
    }

    /**
     * Same pattern with three codes: 1 gives OK, 2 BAD_CONFIG and 3 AUTH_ERROR, and anything else
     * gives the string "null".
     */
    public static String resultName(int code) {
        if (code != 1) {
            if (code != 2) {
                return code != 3 ? "null" : "AUTH_ERROR";
            } else {
                return "BAD_CONFIG";
            }
        } else {
            return "OK";
        }
    }
}
