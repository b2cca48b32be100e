/*
 * Supplies thirty fixed emoji entries as one category for the vanniktech EmojiCategory interface.
 * A static initializer builds the entries once, when the class is first initialized, runs them
 * through BlockingTransformer.transform and keeps the returned array. getEmojis hands that same
 * array to every caller and instance, while getIcon and getCategoryName return Android resource
 * ids for the category's picture and label.
 */
package app.emoji;

import com.torbenex.live.R;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;
import emojimodel.EmojiEntry;
import util.BlockingTransformer;

public final class AlienCategory implements EmojiCategory {
   /**
    * Set once by the static block and shared by all instances; because it is a public array,
    * writing to an element changes what every getEmojis caller sees.
    */
   public static final EmojiEntry[] alienEmojis;

   static {
      // Each entry passes a number, a name matching its drawable, one parenthesized shortcode, the
      // drawable resource id and the trailing string "alien". The numbers rise by one within runs
      // but jump between runs, e.g. 127865 is followed by 127872.
      EmojiEntry[] entries = new EmojiEntry[]{new EmojiEntry(127861, "black_0", new String[]{"(black_silent)"}, R.drawable.black_0, "alien"), new EmojiEntry(127862, "black_1", new String[]{"(black_angry)"}, R.drawable.black_1, "alien"), new EmojiEntry(127863, "black_2", new String[]{"(black_shy)"}, R.drawable.black_2, "alien"), new EmojiEntry(127864, "black_3", new String[]{"(black_teeth)"}, R.drawable.black_3, "alien"), new EmojiEntry(127865, "black_4", new String[]{"(black_hide)"}, R.drawable.black_4, "alien"), new EmojiEntry(127872, "black_5", new String[]{"(black_smile)"}, R.drawable.black_5, "alien"), new EmojiEntry(127873, "black_6", new String[]{"(black_love)"}, R.drawable.black_6, "alien"), new EmojiEntry(127874, "black_7", new String[]{"(black_cry)"}, R.drawable.black_7, "alien"), new EmojiEntry(127875, "black_8", new String[]{"(black_blind)"}, R.drawable.black_8, "alien"), new EmojiEntry(127876, "black_9", new String[]{"(black_hee)"}, R.drawable.black_9, "alien"), new EmojiEntry(127877, "black_10", new String[]{"(black_ghost)"}, R.drawable.black_10, "alien"), new EmojiEntry(127878, "black_11", new String[]{"(black_cutelove)"}, R.drawable.black_11, "alien"), new EmojiEntry(127879, "black_12", new String[]{"(black_evil)"}, R.drawable.black_12, "alien"), new EmojiEntry(127880, "black_13", new String[]{"(black_tongue)"}, R.drawable.black_13, "alien"), new EmojiEntry(127881, "black_14", new String[]{"(black_teethshow)"}, R.drawable.black_14, "alien"), new EmojiEntry(127888, "black_15", new String[]{"(black_kiss)"}, R.drawable.black_15, "alien"), new EmojiEntry(127889, "black_16", new String[]{"(black_dontknow)"}, R.drawable.black_16, "alien"), new EmojiEntry(127890, "black_17", new String[]{"(black_dollar)"}, R.drawable.black_17, "alien"), new EmojiEntry(127891, "black_18", new String[]{"(black_dontcare)"}, R.drawable.black_18, "alien"), new EmojiEntry(127892, "black_19", new String[]{"(black_huh)"}, R.drawable.black_19, "alien"), new EmojiEntry(127893, "black_20", new String[]{"(black_redlove)"}, R.drawable.black_20, "alien"), new EmojiEntry(127894, "black_21", new String[]{"(black_don)"}, R.drawable.black_21, "alien"), new EmojiEntry(127895, "black_22", new String[]{"(black_sleeping)"}, R.drawable.black_22, "alien"), new EmojiEntry(127896, "black_23", new String[]{"(black_innocent)"}, R.drawable.black_23, "alien"), new EmojiEntry(127897, "black_24", new String[]{"(black_notwell)"}, R.drawable.black_24, "alien"), new EmojiEntry(128000, "black_25", new String[]{"(black_letsfight)"}, R.drawable.black_25, "alien"), new EmojiEntry(128001, "black_26", new String[]{"(black_cockroach)"}, R.drawable.black_26, "alien"), new EmojiEntry(128002, "black_27", new String[]{"(black_blush)"}, R.drawable.black_27, "alien"), new EmojiEntry(128003, "black_28", new String[]{"(black_welldone)"}, R.drawable.black_28, "alien"), new EmojiEntry(128004, "black_29", new String[]{"(black_confused)"}, R.drawable.black_29, "alien")};
      // The field holds the array that transform returns, not the local array, so whatever
      // transform returns is what getEmojis exposes.
      alienEmojis = BlockingTransformer.transform(entries);
   }

   @Override
   public final Emoji[] getEmojis() {
      // Returns the field itself, not a copy; an EmojiEntry[] can be returned as Emoji[] only
      // because EmojiEntry is an Emoji subtype and Java arrays are covariant.
      return alienEmojis;
   }

   @Override
   public final int getIcon() {
      // Same drawable as the first entry, black_0.
      return R.drawable.black_0;
   }

   @Override
   public final int getCategoryName() {
      return R.string.emoji_mig_category_aliens;
   }
}
