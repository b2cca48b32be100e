package s;

import app.enums.EnumSupport;

/**
 * Stands for the shrinker's enum-unboxing helper under its name: c(n) = values() of an unboxed
 * enum of n constants, handing on to the app's EnumSupport.positions.
 */
public final class g_2 {
  private g_2() {}

  public static int[] c(int count) { return EnumSupport.positions(count); }
}
