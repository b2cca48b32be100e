/*
 * Supplies one fixed category of 21 entries, all with the group string "thumb" and drawables
 * thumb_0 to thumb_20, to the vanniktech emoji library through EmojiCategory. The table is a
 * public static array built once through ArrayUtil.prepare and returned as is by getEmojis. The
 * label and icon are constant resource ids, and instances carry no state.
 */
package app.emoji;

import com.torbenex.live.R;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;
import emojimodel.EmojiEntry;
import util.ArrayUtil;

/**
 * Final and stateless, so every instance reports the same table.
 */
public final class FoodAndDrinkCategory implements EmojiCategory {
    public FoodAndDrinkCategory() {
    }

    /**
     * Every shortcode literal here ends with a space, so ":f_h5 " is six characters, not five.
     */
    public static final EmojiEntry[] FOOD_AND_DRINK = ArrayUtil.prepare(new EmojiEntry[]{
            new EmojiEntry(128035, "thumb_0", new String[]{":f_h5 "}, R.drawable.thumb_0, "thumb"),
            new EmojiEntry(128036, "thumb_1", new String[]{":f_h52 "}, R.drawable.thumb_1, "thumb"),
            new EmojiEntry(128037, "thumb_2", new String[]{"f_fire "}, R.drawable.thumb_2, "thumb"),
            new EmojiEntry(128038, "thumb_3", new String[]{":f_tup "}, R.drawable.thumb_3, "thumb"),
            new EmojiEntry(128039, "thumb_4", new String[]{":f_volcan "}, R.drawable.thumb_4, "thumb"),
            new EmojiEntry(128040, "thumb_5", new String[]{":f_tdown "}, R.drawable.thumb_5, "thumb"),
            new EmojiEntry(128041, "thumb_6", new String[]{":f_out "}, R.drawable.thumb_6, "thumb"),
            new EmojiEntry(128048, "thumb_7", new String[]{":f_pardon "}, R.drawable.thumb_7, "thumb"),
            new EmojiEntry(128049, "thumb_8", new String[]{":f_clap "}, R.drawable.thumb_8, "thumb"),
            new EmojiEntry(128050, "thumb_9", new String[]{":f_v "}, R.drawable.thumb_9, "thumb"),
            new EmojiEntry(128051, "thumb_10", new String[]{":f_two "}, R.drawable.thumb_10, "thumb"),
            new EmojiEntry(128052, "thumb_11", new String[]{":f_ag "}, R.drawable.thumb_11, "thumb"),
            new EmojiEntry(128053, "thumb_12", new String[]{":f_yo "}, R.drawable.thumb_12, "thumb"),
            new EmojiEntry(128054, "thumb_13", new String[]{":f_yo2 "}, R.drawable.thumb_13, "thumb"),
            new EmojiEntry(128055, "thumb_14", new String[]{":f_one "}, R.drawable.thumb_14, "thumb"),
            new EmojiEntry(128056, "thumb_15", new String[]{":f_fu "}, R.drawable.thumb_15, "thumb"),
            new EmojiEntry(128057, "thumb_16", new String[]{":f_perfect "}, R.drawable.thumb_16, "thumb"),
            new EmojiEntry(128064, "thumb_17", new String[]{":f_cn "}, R.drawable.thumb_17, "thumb"),
            new EmojiEntry(128065, "thumb_18", new String[]{":f_strong "}, R.drawable.thumb_18, "thumb"),
            new EmojiEntry(128066, "thumb_19", new String[]{":f_punch "}, R.drawable.thumb_19, "thumb"),
            new EmojiEntry(128067, "thumb_20", new String[]{":f_punch_two "}, R.drawable.thumb_20, "thumb")
    });

    /**
     * Returns the shared array itself, so changes to its slots reach every caller and the public
     * field alike.
     */
    @Override
    public Emoji[] getEmojis() {
        return FOOD_AND_DRINK;
    }

    @Override
    public int getCategoryName() {
        return R.string.emoji_mig_category_foodanddrink;
    }

    /**
     * Names thumb_0 directly instead of reading FOOD_AND_DRINK[0], so reordering rows leaves the
     * icon unchanged.
     */
    @Override
    public int getIcon() {
        return R.drawable.thumb_0;
    }

}
