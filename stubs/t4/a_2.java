package t4;

import dagger.internal.Preconditions;

/** Stands for library helpers under a shrinker's name: A is dagger.internal.Preconditions.checkNotNullFromProvides. */
public final class a_2 {
  private a_2() {}

  public static <T> T A(T value) {
    return Preconditions.checkNotNullFromProvides(value);
  }
}
