package hn;

import timber.log.Timber;

/**
 * Stands for timber.log.Timber under a shrinker's name: field a is the Forest (companion), whose
 * members hand on to it; a(message, args) = Timber.d, k(message, args) = Timber.w.
 */
public final class a_2 {
  private a_2() {}

  public static final Forest a = new Forest();

  public static final class Forest {
    private Forest() {}

    public void a(String message, Object... args) { Timber.Forest.d(message, args); }

    public void k(String message, Object... args) { Timber.Forest.w(message, args); }
  }
}
