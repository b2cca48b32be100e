/*
 * Supplies one fixed category of 51 image entries to the vanniktech emoji library through its
 * EmojiCategory interface. The entries sit in a public static table, built once when the class is
 * initialised by passing an array literal through ArrayUtil.prepare. getEmojis hands that same
 * table back on every call. The label and tab icon are separate constant resource ids, so neither
 * follows edits to the table. Instances hold no state, so the three methods may be called in any
 * order and any number of times.
 */
package app.emoji;

import com.torbenex.live.R;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;
import emojimodel.EmojiEntry;
import util.ArrayUtil;

/**
 * Final and without fields, so every instance reports exactly the same data as every other.
 */
public final class EmotionCategory implements EmojiCategory {
    /**
     * Sets nothing; all the data this category reports comes from static members.
     */
    public EmotionCategory() {
    }

    /**
     * Each row passes an int, an entry name, a one-element shortcode array, a drawable id and the
     * group string "emotion". The ints rise by one within a run and jump between runs, as 127785
     * to 127792 and 127801 to 127808. Being public static, the table can be read without an
     * instance, and final fixes only the field's reference, not the array slots.
     */
    public static final EmojiEntry[] EMOTIONS = ArrayUtil.prepare(new EmojiEntry[]{
            new EmojiEntry(127780, "emotion_0", new String[]{":s_smile"}, R.drawable.emotion_0, "emotion"),
            new EmojiEntry(127781, "emotion_1", new String[]{":s_lough"}, R.drawable.emotion_1, "emotion"),
            new EmojiEntry(127782, "emotion_2", new String[]{":s_lol"}, R.drawable.emotion_2, "emotion"),
            new EmojiEntry(127783, "emotion_3", new String[]{":s_sblol"}, R.drawable.emotion_3, "emotion"),
            new EmojiEntry(127784, "emotion_4", new String[]{":s_selol"}, R.drawable.emotion_4, "emotion"),
            new EmojiEntry(127785, "emotion_5", new String[]{":s_lfmao"}, R.drawable.emotion_5, "emotion"),
            new EmojiEntry(127792, "emotion_6", new String[]{":s_happy"}, R.drawable.emotion_6, "emotion"),
            new EmojiEntry(127793, "emotion_7", new String[]{":s_wink"}, R.drawable.emotion_7, "emotion"),
            new EmojiEntry(127794, "emotion_8", new String[]{":s_vhappy"}, R.drawable.emotion_8, "emotion"),
            new EmojiEntry(127795, "emotion_9", new String[]{":s_angel"}, R.drawable.emotion_9, "emotion"),
            new EmojiEntry(127796, "emotion_10", new String[]{":s_love"}, R.drawable.emotion_10, "emotion"),
            new EmojiEntry(127797, "emotion_11", new String[]{":s_inlove"}, R.drawable.emotion_11, "emotion"),
            new EmojiEntry(127798, "emotion_12", new String[]{":s_star"}, R.drawable.emotion_12, "emotion"),
            new EmojiEntry(127799, "emotion_13", new String[]{":s_hm"}, R.drawable.emotion_13, "emotion"),
            new EmojiEntry(127800, "emotion_14", new String[]{":s_yum"}, R.drawable.emotion_14, "emotion"),
            new EmojiEntry(127801, "emotion_15", new String[]{":s_yumlol"}, R.drawable.emotion_15, "emotion"),
            new EmojiEntry(127808, "emotion_16", new String[]{":s_kissw"}, R.drawable.emotion_16, "emotion"),
            new EmojiEntry(127809, "emotion_17", new String[]{":s_kissh"}, R.drawable.emotion_17, "emotion"),
            new EmojiEntry(127810, "emotion_18", new String[]{":s_kiss"}, R.drawable.emotion_18, "emotion"),
            new EmojiEntry(127811, "emotion_19", new String[]{":s_ops"}, R.drawable.emotion_19, "emotion"),
            new EmojiEntry(127812, "emotion_20", new String[]{":s_ylolw"}, R.drawable.emotion_20, "emotion"),
            new EmojiEntry(127813, "emotion_21", new String[]{":s_yloly"}, R.drawable.emotion_21, "emotion"),
            new EmojiEntry(127814, "emotion_22", new String[]{":s_ylolk"}, R.drawable.emotion_22, "emotion"),
            new EmojiEntry(127815, "emotion_23", new String[]{":s_ylole"}, R.drawable.emotion_23, "emotion"),
            new EmojiEntry(127816, "emotion_24", new String[]{":s_ylolm"}, R.drawable.emotion_24, "emotion"),
            new EmojiEntry(127817, "emotion_25", new String[]{":s_eh"}, R.drawable.emotion_25, "emotion"),
            new EmojiEntry(127824, "emotion_26", new String[]{":s_ehh"}, R.drawable.emotion_26, "emotion"),
            new EmojiEntry(127825, "emotion_27", new String[]{":s_oh"}, R.drawable.emotion_27, "emotion"),
            new EmojiEntry(127826, "emotion_28", new String[]{":s_hm"}, R.drawable.emotion_28, "emotion"),
            new EmojiEntry(127827, "emotion_29", new String[]{":s_ho"}, R.drawable.emotion_29, "emotion"),
            new EmojiEntry(127828, "emotion_29", new String[]{":s_cold"}, R.drawable.emotion_30, "emotion"),
            new EmojiEntry(127829, "emotion_31", new String[]{":s_sleepy"}, R.drawable.emotion_31, "emotion"),
            new EmojiEntry(127830, "emotion_32", new String[]{":s_what"}, R.drawable.emotion_32, "emotion"),
            new EmojiEntry(127831, "emotion_33", new String[]{":s_sad"}, R.drawable.emotion_33, "emotion"),
            new EmojiEntry(127832, "emotion_34", new String[]{":s_wow"}, R.drawable.emotion_34, "emotion"),
            new EmojiEntry(127833, "emotion_35", new String[]{":s_woww"}, R.drawable.emotion_35, "emotion"),
            new EmojiEntry(127840, "emotion_36", new String[]{":s_wowww"}, R.drawable.emotion_36, "emotion"),
            new EmojiEntry(127841, "emotion_37", new String[]{":s_shit"}, R.drawable.emotion_37, "emotion"),
            new EmojiEntry(127842, "emotion_38", new String[]{":s_sadv"}, R.drawable.emotion_38, "emotion"),
            new EmojiEntry(127843, "emotion_39", new String[]{":s_crying"}, R.drawable.emotion_39, "emotion"),
            new EmojiEntry(127844, "emotion_40", new String[]{":s_stressed"}, R.drawable.emotion_40, "emotion"),
            new EmojiEntry(127845, "emotion_41", new String[]{":s_angry"}, R.drawable.emotion_41, "emotion"),
            new EmojiEntry(127846, "emotion_42", new String[]{":s_tensed"}, R.drawable.emotion_42, "emotion"),
            new EmojiEntry(127847, "emotion_43", new String[]{":s_emoless"}, R.drawable.emotion_43, "emotion"),
            new EmojiEntry(127848, "emotion_44", new String[]{":s_ohho"}, R.drawable.emotion_44, "emotion"),
            new EmojiEntry(127849, "emotion_45", new String[]{":s_crying_2"}, R.drawable.emotion_45, "emotion"),
            new EmojiEntry(127856, "emotion_46", new String[]{":s¬_freezing"}, R.drawable.emotion_46, "emotion"),
            new EmojiEntry(127857, "emotion_47", new String[]{":s_angry"}, R.drawable.emotion_47, "emotion"),
            new EmojiEntry(127858, "emotion_48", new String[]{":s_hot"}, R.drawable.emotion_48, "emotion"),
            new EmojiEntry(127859, "emotion_49", new String[]{":s_sangry"}, R.drawable.emotion_49, "emotion"),
            new EmojiEntry(127860, "emotion_50", new String[]{":s_poo"}, R.drawable.emotion_50, "emotion")
    });

    /**
     * Returns the shared table itself, typed as Emoji[] because EmojiEntry is a subtype of Emoji.
     * A write into the returned array is therefore seen through EMOTIONS and by every later
     * caller. The array's runtime type is EmojiEntry[] or narrower, so storing an Emoji that is
     * not an EmojiEntry throws ArrayStoreException.
     */
    @Override
    public Emoji[] getEmojis() {
        return EMOTIONS;
    }

    /**
     * The label is an Android string resource id fixed here rather than derived from the table, so
     * renaming or reordering rows never changes it.
     */
    @Override
    public int getCategoryName() {
        return R.string.emoji_mig_category_gifts;
    }

    /**
     * Names the same drawable as the first row directly instead of reading EMOTIONS[0], so moving
     * rows around leaves the icon unchanged.
     */
    @Override
    public int getIcon() {
        return R.drawable.emotion_0;
    }

}
