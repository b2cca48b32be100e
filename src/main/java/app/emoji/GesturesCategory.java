/*
 * Supplies one fixed category of 18 entries, each with the group string "bat" and a drawable from
 * batman_0 to batman_17, to the vanniktech emoji library through EmojiCategory. A public static
 * table built once through ArrayUtil.prepare is returned unchanged by getEmojis. The label and
 * icon are constant resource ids, and no instance state exists.
 */
package app.emoji;

import com.torbenex.live.R;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;
import emojimodel.EmojiEntry;
import util.ArrayUtil;

public final class GesturesCategory implements EmojiCategory {
    public GesturesCategory() {
    }

    /**
     * Shortcodes mix several prefixes (":b_", ":fb_") with bare forms such as ":3" and "(^^^)";
     * each row still passes a one-element array.
     */
    public static final EmojiEntry[] GESTURES = ArrayUtil.prepare(new EmojiEntry[]{
            new EmojiEntry(128005, "batman_0", new String[]{":b_normal"}, R.drawable.batman_0, "bat"),
            new EmojiEntry(128006, "batman_1", new String[]{":b_evil"}, R.drawable.batman_1, "bat"),
            new EmojiEntry(128007, "batman_2", new String[]{":b_cool"}, R.drawable.batman_2, "bat"),
            new EmojiEntry(128008, "batman_3", new String[]{":b_angry"}, R.drawable.batman_3, "bat"),
            new EmojiEntry(128009, "batman_4", new String[]{":b_furious"}, R.drawable.batman_4, "bat"),
            new EmojiEntry(128016, "batman_5", new String[]{":b_sangry"}, R.drawable.batman_5, "bat"),
            new EmojiEntry(128017, "batman_6", new String[]{":fb_pig"}, R.drawable.batman_6, "bat"),
            new EmojiEntry(128018, "batman_7", new String[]{":tv"}, R.drawable.batman_7, "bat"),
            new EmojiEntry(128019, "batman_8", new String[]{"(^^^)"}, R.drawable.batman_8, "bat"),
            new EmojiEntry(128020, "batman_9", new String[]{":3"}, R.drawable.batman_9, "bat"),
            new EmojiEntry(128021, "batman_10", new String[]{":v"}, R.drawable.batman_10, "bat"),
            new EmojiEntry(128022, "batman_11", new String[]{":fb_eh"}, R.drawable.batman_11, "bat"),
            new EmojiEntry(128023, "batman_12", new String[]{":fb_poo"}, R.drawable.batman_12, "bat"),
            new EmojiEntry(128024, "batman_13", new String[]{":fb_tup"}, R.drawable.batman_13, "bat"),
            new EmojiEntry(128025, "batman_14", new String[]{":^_^"}, R.drawable.batman_14, "bat"),
            new EmojiEntry(128032, "batman_15", new String[]{":fb_sf"}, R.drawable.batman_15, "bat"),
            new EmojiEntry(128033, "batman_16", new String[]{":fb_hs"}, R.drawable.batman_16, "bat"),
            new EmojiEntry(128034, "batman_17", new String[]{":fb_salute"}, R.drawable.batman_17, "bat")
    });

    /**
     * Returns the shared GESTURES array itself, so changes to its slots are seen by every caller.
     */
    @Override
    public Emoji[] getEmojis() {
        return GESTURES;
    }

    @Override
    public int getCategoryName() {
        return R.string.emoji_mig_category_gestures;
    }

    /**
     * Names batman_0 directly, so the icon does not follow changes to the table's first row.
     */
    @Override
    public int getIcon() {
        return R.drawable.batman_0;
    }

}
