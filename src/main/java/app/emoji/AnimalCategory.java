/*
 * Supplies a second fixed emoji category for the vanniktech EmojiCategory interface, built the
 * same way as the alien set but from uni_* drawables. A static initializer creates the entries
 * once at class initialization, passes them through BlockingTransformer.transform and stores the
 * returned array in a public static field. getEmojis returns that shared array, getIcon reuses one
 * entry's drawable, and getCategoryName gives the label's string resource id. Nothing changes
 * after the static block has run.
 */
package app.emoji;

import com.torbenex.live.R;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;
import emojimodel.EmojiEntry;
import util.BlockingTransformer;

/**
 * Holds no instance state, so every instance reports the same emojis, icon and name.
 */
public final class AnimalCategory implements EmojiCategory {
   /**
    * Shared, publicly writable array: changing an element changes the category for every caller,
    * because getEmojis returns this exact array.
    */
   public static final EmojiEntry[] animalEmojis;

   static {
      // Unlike AlienCategory, each entry passes an empty string as its second argument and null as
      // its last, so anything reading those two arguments must handle empty and null values. The
      // drawable suffixes run from 80 to 137 and then resume at 142. The first arguments are not
      // sorted: 127897, on the ghost_dizzy entry, sits between 127641 and 127744, and the same
      // number also appears on AlienCategory's black_24 entry.
      EmojiEntry[] entries = new EmojiEntry[]{new EmojiEntry(127360, "", new String[]{"(workout)"}, R.drawable.uni_80, null), new EmojiEntry(127361, "", new String[]{"(forgive)"}, R.drawable.uni_81, null), new EmojiEntry(127362, "", new String[]{"(punch_left)"}, R.drawable.uni_82, null), new EmojiEntry(127363, "", new String[]{"(punch_right)"}, R.drawable.uni_83, null), new EmojiEntry(127364, "", new String[]{"(handshake)"}, R.drawable.uni_84, null), new EmojiEntry(127365, "", new String[]{"(excellent)"}, R.drawable.uni_85, null), new EmojiEntry(127366, "", new String[]{"(thump_up)"}, R.drawable.uni_86, null), new EmojiEntry(127367, "", new String[]{"(punch)"}, R.drawable.uni_87, null), new EmojiEntry(127368, "", new String[]{"(finger_1)"}, R.drawable.uni_88, null), new EmojiEntry(127369, "", new String[]{"(finger_2)"}, R.drawable.uni_89, null), new EmojiEntry(127376, "", new String[]{"(finger_3)"}, R.drawable.uni_90, null), new EmojiEntry(127377, "", new String[]{"(finger_4)"}, R.drawable.uni_91, null), new EmojiEntry(127378, "", new String[]{"(finger_5)"}, R.drawable.uni_92, null), new EmojiEntry(127379, "", new String[]{"(finger_6)"}, R.drawable.uni_93, null), new EmojiEntry(127380, "", new String[]{"(finger_7)"}, R.drawable.uni_94, null), new EmojiEntry(127381, "", new String[]{"(finger_8)"}, R.drawable.uni_95, null), new EmojiEntry(127382, "", new String[]{"(beer)"}, R.drawable.uni_96, null), new EmojiEntry(127383, "", new String[]{"(cake)"}, R.drawable.uni_97, null), new EmojiEntry(127384, "", new String[]{"(drink)"}, R.drawable.uni_98, null), new EmojiEntry(127385, "", new String[]{"(ice_cream)"}, R.drawable.uni_99, null), new EmojiEntry(127488, "", new String[]{"(g_earpod)"}, R.drawable.uni_100, null), new EmojiEntry(127489, "", new String[]{"(g_confused)"}, R.drawable.uni_101, null), new EmojiEntry(127490, "", new String[]{"(g_hi)"}, R.drawable.uni_102, null), new EmojiEntry(127491, "", new String[]{"(g_boo)"}, R.drawable.uni_103, null), new EmojiEntry(127492, "", new String[]{"(g_umm)"}, R.drawable.uni_104, null), new EmojiEntry(127493, "", new String[]{"(g_look)"}, R.drawable.uni_105, null), new EmojiEntry(127494, "", new String[]{"(g_ninja)"}, R.drawable.uni_106, null), new EmojiEntry(127495, "", new String[]{"(star)"}, R.drawable.uni_107, null), new EmojiEntry(127496, "", new String[]{"(sun)"}, R.drawable.uni_108, null), new EmojiEntry(127609, "", new String[]{"(rainbow)"}, R.drawable.uni_109, null), new EmojiEntry(127616, "", new String[]{"(cloud)"}, R.drawable.uni_110, null), new EmojiEntry(127617, "", new String[]{"(light)"}, R.drawable.uni_111, null), new EmojiEntry(127618, "", new String[]{"(alien_laugh)"}, R.drawable.uni_112, null), new EmojiEntry(127619, "", new String[]{"alien_smile"}, R.drawable.uni_113, null), new EmojiEntry(127620, "", new String[]{"(alien_confused)"}, R.drawable.uni_114, null), new EmojiEntry(127621, "", new String[]{"(alien_angry)"}, R.drawable.uni_115, null), new EmojiEntry(127622, "", new String[]{"(alien_cool)"}, R.drawable.uni_116, null), new EmojiEntry(127623, "", new String[]{"(alien_cry)"}, R.drawable.uni_117, null), new EmojiEntry(127624, "", new String[]{"(alien_hot)"}, R.drawable.uni_118, null), new EmojiEntry(127625, "", new String[]{"(alien_lol)"}, R.drawable.uni_119, null), new EmojiEntry(127632, "", new String[]{"(heart_laugh)"}, R.drawable.uni_120, null), new EmojiEntry(127633, "", new String[]{"(heart_omg)"}, R.drawable.uni_121, null), new EmojiEntry(127634, "", new String[]{"(heart_burn)"}, R.drawable.uni_122, null), new EmojiEntry(127635, "", new String[]{"(heart_wink)"}, R.drawable.uni_123, null), new EmojiEntry(127636, "", new String[]{"(heart-mood-off)"}, R.drawable.uni_124, null), new EmojiEntry(127637, "", new String[]{"(sad_dog)"}, R.drawable.uni_125, null), new EmojiEntry(127638, "", new String[]{"(angry_dog)"}, R.drawable.uni_126, null), new EmojiEntry(127639, "", new String[]{"(happy_dog)"}, R.drawable.uni_127, null), new EmojiEntry(127640, "", new String[]{"ghost_cry)"}, R.drawable.uni_128, null), new EmojiEntry(127641, "", new String[]{"(ghost_laugh)"}, R.drawable.uni_129, null), new EmojiEntry(127897, "", new String[]{"(ghost_dizzy)"}, R.drawable.uni_130, null), new EmojiEntry(127744, "", new String[]{"(ghost_confused)"}, R.drawable.uni_131, null), new EmojiEntry(127745, "", new String[]{"(bear_smile)"}, R.drawable.uni_132, null), new EmojiEntry(127746, "", new String[]{"(bear_sad)"}, R.drawable.uni_133, null), new EmojiEntry(127747, "", new String[]{"(bear_shock)"}, R.drawable.uni_134, null), new EmojiEntry(127748, "", new String[]{"(bear_laugh)"}, R.drawable.uni_135, null), new EmojiEntry(127749, "", new String[]{"(bear_cry)"}, R.drawable.uni_136, null), new EmojiEntry(127750, "", new String[]{"(bear_ok)"}, R.drawable.uni_137, null), new EmojiEntry(127751, "", new String[]{"(excuse_me)"}, R.drawable.uni_142, null), new EmojiEntry(127752, "", new String[]{"(blackstabber)"}, R.drawable.uni_143, null), new EmojiEntry(127753, "", new String[]{"(nosey)"}, R.drawable.uni_144, null), new EmojiEntry(127760, "", new String[]{"(cough)"}, R.drawable.uni_145, null), new EmojiEntry(127761, "", new String[]{"(naughty)"}, R.drawable.uni_146, null), new EmojiEntry(127762, "", new String[]{"(boo)"}, R.drawable.uni_147, null), new EmojiEntry(127763, "", new String[]{"(oh_no)"}, R.drawable.uni_148, null), new EmojiEntry(127764, "", new String[]{"(smoker)"}, R.drawable.uni_149, null), new EmojiEntry(127765, "", new String[]{"(cough)"}, R.drawable.uni_150, null), new EmojiEntry(127766, "", new String[]{"(naughty)"}, R.drawable.uni_151, null), new EmojiEntry(127767, "", new String[]{"(boo)"}, R.drawable.uni_152, null), new EmojiEntry(127768, "", new String[]{"(oh_no)"}, R.drawable.uni_153, null), new EmojiEntry(127769, "", new String[]{"(smoker)"}, R.drawable.uni_154, null), new EmojiEntry(127776, "", new String[]{"(kiss_back)"}, R.drawable.uni_155, null), new EmojiEntry(127777, "", new String[]{"(kiss_me)"}, R.drawable.uni_146, null), new EmojiEntry(127778, "", new String[]{"(shy)"}, R.drawable.uni_157, null), new EmojiEntry(127779, "", new String[]{"(sleepy)"}, R.drawable.uni_158, null)};
      // The field receives the array that transform returns, not the local array; a static final
      // field must be assigned exactly once, which happens here.
      animalEmojis = BlockingTransformer.transform(entries);
   }

   @Override
   public final Emoji[] getEmojis() {
      // Returns the shared field directly, with no copy; the EmojiEntry[] is usable as Emoji[]
      // through Java array covariance.
      return animalEmojis;
   }

   @Override
   public final int getIcon() {
      // Reuses the drawable of the (g_hi) entry as the category icon, so replacing that image also
      // changes the icon.
      return R.drawable.uni_102;
   }

   @Override
   public final int getCategoryName() {
      // A string resource id, which the displaying code resolves to text.
      return R.string.emoji_mig_category_animals;
   }
}
