package emojimodel;

import com.vanniktech.emoji.emoji.Emoji;

/**
 * One emoji of the app's own categories: a private-use code point, its name, the shortcodes typed
 * for it, the drawable that shows it and the category it belongs to.
 */
public class EmojiEntry extends Emoji {
    public final String name;
    public final String category;

    public EmojiEntry(int codePoint, String name, String[] shortcodes, int drawableRes, String category) {
        super(codePoint, shortcodes, drawableRes, false);
        this.name = name;
        this.category = category;
    }
}
