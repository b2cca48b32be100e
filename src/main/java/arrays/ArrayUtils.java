package arrays;

/**
 * Appearance ids as the comment rows walk them: an appearance is its position in
 * com.torbenex.live.core.data.enums.Appearance counted from 1.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** The first count appearance ids, 1 to count. */
    public static int[] getAppearanceIds(int count) {
        int[] ids = new int[count];
        for (int i = 0; i < count; i++) {
            ids[i] = i + 1;
        }
        return ids;
    }
}
