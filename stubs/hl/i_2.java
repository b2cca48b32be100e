package hl;

import kotlin.jvm.internal.Intrinsics;

/** Stands for kotlin.jvm.internal.Intrinsics under a shrinker's name: each member hands on to it. */
public final class i_2 {
  private i_2() {}

  public static void f(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

  public static void e(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

  public static void l(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }

  public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }

  public static void c(Object value) { Intrinsics.checkNotNull(value); }
}
