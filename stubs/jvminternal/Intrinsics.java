package jvminternal;

import kotlin.jvm.internal.Intrinsics;

/** Stands for kotlin.jvm.internal.Intrinsics under a shrinker's name: each member hands on to it. */
public final class Intrinsics {
  private Intrinsics() {}

  public static boolean areEqual(Object first, Object second) { return Intrinsics.areEqual(first, second); }

  public static void checkNotNull(Object value) { Intrinsics.checkNotNull(value); }

  public static void checkNotNull(Object value, String message) { Intrinsics.checkNotNull(value, message); }

  public static void checkNotNullParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

  public static void throwUninitializedPropertyAccessException(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
}
