package ol;

import kotlin.text.StringsKt;

/**
 * Stands for kotlin.text.StringsKt (its StringsKt__StringsJVMKt part) under the shrinker's name:
 * each member hands on to the real one. c1 = isBlank, g1 = startsWith(s, prefix, ignoreCase).
 */
public final class j_2 {
  private j_2() {}

  public static boolean c1(CharSequence s) { return StringsKt.isBlank(s); }

  public static boolean g1(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }
}
