package app.animation;

import com.torbenex.live.R;

/**
 * The role badges shown beside a user's name on the profiles. A badge is an id from 1 up; each id
 * has the role it stands for and the drawable shown for it.
 */
public final class ArgumentChecks {

    private static final String[] ROLES = {"admin", "staff", "shield", "top_level", "merchant", "mentor"};

    private static final int[] DRAWABLES = {
            R.drawable.ic_admin_badge, R.drawable.ic_staff_badge, R.drawable.ic_shield_badge,
            R.drawable.ic_top_level_badge, R.drawable.ic_merchant_badge, R.drawable.ic_mentor_badge
    };

    private ArgumentChecks() {
    }

    /** Every badge id, in order. */
    public static int[] badgeIds() {
        int[] ids = new int[ROLES.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = i + 1;
        }
        return ids;
    }

    /** The role the badge stands for. */
    public static String badgeRole(int id) {
        return ROLES[id - 1];
    }

    /** The drawable shown for the badge. */
    public static int badgeDrawable(int id) {
        return DRAWABLES[id - 1];
    }
}
