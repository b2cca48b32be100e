package ol;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Stands for kotlin.text.StringsKt (its StringsKt__StringsKt part) under the shrinker's name: each
 * member hands on to the real one. K1 = substringAfterLast(s, delimiter, missing), M1 =
 * substringBeforeLast(s, char) and N1 = substringBeforeLast(s, delimiter) with the string itself
 * when the delimiter is missing, O1 = trim(CharSequence), D1 = split(cs, delimiters) (no ignoring
 * case, no limit).
 */
public final class n_2 {
  private n_2() {}

  public static String K1(String s, String delimiter, String missing) { return StringsKt.substringAfterLast(s, delimiter, missing); }

  public static String M1(String s, char delimiter) { return StringsKt.substringBeforeLast(s, delimiter, s); }

  public static String N1(String s, String delimiter) { return StringsKt.substringBeforeLast(s, delimiter, s); }

  public static CharSequence O1(CharSequence s) { return StringsKt.trim(s); }

  public static List<String> D1(CharSequence s, String[] delimiters) { return StringsKt.split(s, delimiters, false, 0); }
}
