package util;

/** Hands the emoji categories their tables. */
public final class ArrayUtil {
    private ArrayUtil() {}

    /** The table as built, ready to be handed out by the category. */
    public static <T> T[] prepare(T[] entries) {
        return entries;
    }
}
