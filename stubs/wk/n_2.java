package wk;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stands for kotlin.collections.CollectionsKt (its CollectionsKt___CollectionsKt part) under the
 * shrinker's name: each member hands on to the real one. l0 = firstOrNull(List), n0(index, list) =
 * getOrNull(list, index) (the shrinker put the index first).
 */
public final class n_2 {
  private n_2() {}

  public static <T> T l0(List<? extends T> list) { return CollectionsKt.firstOrNull(list); }

  public static <T> T n0(int index, List<? extends T> list) { return CollectionsKt.getOrNull(list, index); }
}
