package internal;

import kotlin.jvm.internal.Intrinsics;

/** Stands for kotlin.jvm.internal.Intrinsics under a shrinker's name: each member hands on to it. */
public final class Intrinsics {
  private Intrinsics() {}

  public static void checkNotNullExpressionValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

  public static void checkNotNullParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

  public static void throwUninitializedPropertyAccessException(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
}
