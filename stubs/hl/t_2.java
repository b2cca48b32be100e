package hl;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Stands for kotlin.jvm.internal.Reflection under a shrinker's name: each member hands on to it. */
public final class t_2 {
  private t_2() {}

  public static KClass a(Class javaClass) { return Reflection.getOrCreateKotlinClass(javaClass); }
}
