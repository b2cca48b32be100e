package vk;

import kotlin.Unit;

/** Stands for kotlin.Unit's INSTANCE under a shrinker's name. */
public final class k_2 {
  private k_2() {}

  public static final Unit a = Unit.INSTANCE;
}
