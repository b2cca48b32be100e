/*
 * Supplies one fixed category of 80 entries to the vanniktech emoji library through its
 * EmojiCategory interface. The entries come from a single public static table, built once at class
 * initialisation through ArrayUtil.prepare. Each entry is keyed by a text shortcode, either
 * emoticon punctuation such as ":)" or a word in parentheses such as "(rofl)". Unlike the other
 * category tables here, every row passes an empty string as its second argument and null as its
 * fifth. The category's label and tab icon are constant resource ids. Since instances keep no
 * state, callers need no particular call order.
 */
package app.emoji;

import com.torbenex.live.R;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;
import emojimodel.EmojiEntry;
import util.ArrayUtil;

/**
 * Final and without fields; all instances share the one static FACES table.
 */
public final class FacesCategory implements EmojiCategory {
    /**
     * Does nothing; constructing this class only gives the library an object to call the interface
     * methods on.
     */
    public FacesCategory() {
    }

    /**
     * Shortcodes are Java string literals, so their escapes shrink at compile time: ":\"(" is
     * three characters (colon, double quote, parenthesis) and ":\\" is two (colon, backslash). The
     * Unicode escape in the second row is translated by the compiler before the literal is even
     * read, so it behaves exactly as if that character were typed. The first arguments run 127232
     * to 127241, then jump to 127248, and keep that pattern throughout. Drawable ids go uni_0 to
     * uni_79 in row order.
     */
    public static final EmojiEntry[] FACES = ArrayUtil.prepare(new EmojiEntry[]{
            new EmojiEntry(127232, "", new String[]{":)"}, R.drawable.uni_0, null),
            new EmojiEntry(127233, "", new String[]{"\u003E:("}, R.drawable.uni_1, null),
            new EmojiEntry(127234, "", new String[]{":|"}, R.drawable.uni_2, null),
            new EmojiEntry(127235, "", new String[]{":D"}, R.drawable.uni_3, null),
            new EmojiEntry(127236, "", new String[]{":p"}, R.drawable.uni_4, null),
            new EmojiEntry(127237, "", new String[]{">:"}, R.drawable.uni_5, null),
            new EmojiEntry(127238, "", new String[]{":\"("}, R.drawable.uni_6, null),
            new EmojiEntry(127239, "", new String[]{"(toomuchlove)"}, R.drawable.uni_7, null),
            new EmojiEntry(127240, "", new String[]{":-)"}, R.drawable.uni_8, null),
            new EmojiEntry(127241, "", new String[]{":8)"}, R.drawable.uni_9, null),
            new EmojiEntry(127248, "", new String[]{"(gentle)"}, R.drawable.uni_10, null),
            new EmojiEntry(127249, "", new String[]{":o"}, R.drawable.uni_11, null),
            new EmojiEntry(127250, "", new String[]{":~o"}, R.drawable.uni_12, null),
            new EmojiEntry(127251, "", new String[]{";)"}, R.drawable.uni_13, null),
            new EmojiEntry(127252, "", new String[]{"^.^"}, R.drawable.uni_14, null),
            new EmojiEntry(127253, "", new String[]{":("}, R.drawable.uni_15, null),
            new EmojiEntry(127254, "", new String[]{"~.–"}, R.drawable.uni_16, null),
            new EmojiEntry(127255, "", new String[]{":\\"}, R.drawable.uni_17, null),
            new EmojiEntry(127256, "", new String[]{"(whythat)"}, R.drawable.uni_18, null),
            new EmojiEntry(127257, "", new String[]{">.<"}, R.drawable.uni_19, null),
            new EmojiEntry(127264, "", new String[]{":/"}, R.drawable.uni_20, null),
            new EmojiEntry(127265, "", new String[]{":\'("}, R.drawable.uni_21, null),
            new EmojiEntry(127266, "", new String[]{"(silent)"}, R.drawable.uni_22, null),
            new EmojiEntry(127267, "", new String[]{"/;)"}, R.drawable.uni_23, null),
            new EmojiEntry(127268, "", new String[]{"(exhausted)"}, R.drawable.uni_24, null),
            new EmojiEntry(127269, "", new String[]{"(LOL)"}, R.drawable.uni_25, null),
            new EmojiEntry(127270, "", new String[]{":\'("}, R.drawable.uni_26, null),
            new EmojiEntry(127271, "", new String[]{"(oh-no)"}, R.drawable.uni_27, null),
            new EmojiEntry(127272, "", new String[]{"(flirt)"}, R.drawable.uni_28, null),
            new EmojiEntry(127273, "", new String[]{"(doh)"}, R.drawable.uni_29, null),
            new EmojiEntry(127280, "", new String[]{"(rofl)"}, R.drawable.uni_30, null),
            new EmojiEntry(127281, "", new String[]{"(notme)"}, R.drawable.uni_31, null),
            new EmojiEntry(127282, "", new String[]{"(cuddle)"}, R.drawable.uni_32, null),
            new EmojiEntry(127283, "", new String[]{"(look)"}, R.drawable.uni_33, null),
            new EmojiEntry(127284, "", new String[]{"(eh)"}, R.drawable.uni_34, null),
            new EmojiEntry(127285, "", new String[]{"(attitude)"}, R.drawable.uni_35, null),
            new EmojiEntry(127286, "", new String[]{"(bum)"}, R.drawable.uni_36, null),
            new EmojiEntry(127287, "", new String[]{"(confused)"}, R.drawable.uni_37, null),
            new EmojiEntry(127288, "", new String[]{"(droll)"}, R.drawable.uni_38, null),
            new EmojiEntry(127289, "", new String[]{"(vomit)"}, R.drawable.uni_39, null),
            new EmojiEntry(127296, "", new String[]{"(poo)"}, R.drawable.uni_40, null),
            new EmojiEntry(127297, "", new String[]{"(devil)"}, R.drawable.uni_41, null),
            new EmojiEntry(127298, "", new String[]{"(angel)"}, R.drawable.uni_42, null),
            new EmojiEntry(127299, "", new String[]{"(vamp)"}, R.drawable.uni_43, null),
            new EmojiEntry(127300, "", new String[]{"(alien)"}, R.drawable.uni_44, null),
            new EmojiEntry(127301, "", new String[]{"(scary)"}, R.drawable.uni_45, null),
            new EmojiEntry(127302, "", new String[]{"(kiss)"}, R.drawable.uni_46, null),
            new EmojiEntry(127303, "", new String[]{"(hug)"}, R.drawable.uni_47, null),
            new EmojiEntry(127304, "", new String[]{"(love)"}, R.drawable.uni_48, null),
            new EmojiEntry(127305, "", new String[]{"(broken_heart)"}, R.drawable.uni_49, null),
            new EmojiEntry(127312, "", new String[]{"(pink_hearts)"}, R.drawable.uni_50, null),
            new EmojiEntry(127313, "", new String[]{"(ring)"}, R.drawable.uni_51, null),
            new EmojiEntry(127314, "", new String[]{"(gift)"}, R.drawable.uni_52, null),
            new EmojiEntry(127315, "", new String[]{"(teddybear)"}, R.drawable.uni_53, null),
            new EmojiEntry(127316, "", new String[]{"(rose)"}, R.drawable.uni_54, null),
            new EmojiEntry(127317, "", new String[]{"(flowers)"}, R.drawable.uni_55, null),
            new EmojiEntry(127318, "", new String[]{"(heart)"}, R.drawable.uni_56, null),
            new EmojiEntry(127319, "", new String[]{"(music)"}, R.drawable.uni_57, null),
            new EmojiEntry(127320, "", new String[]{"(balloons)"}, R.drawable.uni_58, null),
            new EmojiEntry(127321, "", new String[]{"(cupid)"}, R.drawable.uni_59, null),
            new EmojiEntry(127328, "", new String[]{"(bell)"}, R.drawable.uni_60, null),
            new EmojiEntry(127329, "", new String[]{"(call_me)"}, R.drawable.uni_61, null),
            new EmojiEntry(127330, "", new String[]{"(girl)"}, R.drawable.uni_62, null),
            new EmojiEntry(127331, "", new String[]{"(boy)"}, R.drawable.uni_63, null),
            new EmojiEntry(127332, "", new String[]{"(beauty)"}, R.drawable.uni_64, null),
            new EmojiEntry(127333, "", new String[]{"(dinosaur)"}, R.drawable.uni_65, null),
            new EmojiEntry(127334, "", new String[]{"(snake)"}, R.drawable.uni_66, null),
            new EmojiEntry(127335, "", new String[]{"(ox)"}, R.drawable.uni_67, null),
            new EmojiEntry(127336, "", new String[]{"(chicken)"}, R.drawable.uni_68, null),
            new EmojiEntry(127337, "", new String[]{"(cow)"}, R.drawable.uni_69, null),
            new EmojiEntry(127344, "", new String[]{"(dog)"}, R.drawable.uni_70, null),
            new EmojiEntry(127345, "", new String[]{"(horse)"}, R.drawable.uni_71, null),
            new EmojiEntry(127346, "", new String[]{"(monkey)"}, R.drawable.uni_72, null),
            new EmojiEntry(127347, "", new String[]{"(mouse)"}, R.drawable.uni_73, null),
            new EmojiEntry(127348, "", new String[]{"(rabbit)"}, R.drawable.uni_74, null),
            new EmojiEntry(127349, "", new String[]{"(tiger)"}, R.drawable.uni_75, null),
            new EmojiEntry(127350, "", new String[]{"(soccer)"}, R.drawable.uni_76, null),
            new EmojiEntry(127351, "", new String[]{"(batsman)"}, R.drawable.uni_77, null),
            new EmojiEntry(127352, "", new String[]{"(winner)"}, R.drawable.uni_78, null),
            new EmojiEntry(127353, "", new String[]{"(kick)"}, R.drawable.uni_79, null)
    });

    /**
     * Returns the FACES array itself rather than a copy, so any change made to its slots by one
     * caller is visible to every other caller. The array keeps its EmojiEntry element type even
     * when viewed as Emoji[], so storing a plain Emoji throws ArrayStoreException.
     */
    @Override
    public Emoji[] getEmojis() {
        return FACES;
    }

    /**
     * The label is a fixed string resource id that does not depend on the table's contents.
     */
    @Override
    public int getCategoryName() {
        return R.string.emoji_mig_category_faces;
    }

    /**
     * Points at the same drawable as the first row by naming it, not by indexing FACES, so the
     * icon stays put if rows are reordered.
     */
    @Override
    public int getIcon() {
        return R.drawable.uni_0;
    }

}
