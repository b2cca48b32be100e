package app.enums;

import com.torbenex.live.core.data.enums.Appearance;
import com.torbenex.live.core.data.enums.Badge;

/**
 * The role badges (com.torbenex.live.core.data.enums.Badge) as the participant rows read them:
 * a badge is its position in Badge's order counted from 1, 0 stands for none. Appearances
 * (com.torbenex.live.core.data.enums.Appearance) are counted the same way.
 */
public final class EnumSupport {
    private EnumSupport() {
    }

    /** Every badge, in Badge's order. */
    public static int[] _values() {
        int[] badges = new int[Badge.values().length];
        for (int i = 0; i < badges.length; i++) {
            badges[i] = i + 1;
        }
        return badges;
    }

    /** The role a badge stands for, as the server names it. */
    public static String roleName(int badge) {
        return Badge.values()[badge - 1].getRole();
    }

    /** The badge's icon (a drawable resource). */
    public static int badgeIcon(int badge) {
        return Badge.values()[badge - 1].getIcon();
    }

    /** The appearance's name as the server gives it (User2.appearance). */
    public static String appearanceValue(int appearance) {
        return Appearance.values()[appearance - 1].getValue();
    }

    /** The appearance's icon (a drawable resource). */
    public static int appearanceIcon(int appearance) {
        return Appearance.values()[appearance - 1].getIcon();
    }

    /**
     * The positions 1 to count: what values() gives for an enum of that many constants once the
     * shrinker has turned it into plain positions.
     */
    public static int[] positions(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
