package ol;

import kotlin.text.StringsKt;

/**
 * Stands for kotlin.text.StringsKt (its StringsKt__StringsKt part) under the shrinker's name:
 * O1 = trim(CharSequence).
 */
public final class n_2 {
  private n_2() {}

  public static CharSequence O1(CharSequence text) { return StringsKt.trim(text); }
}
