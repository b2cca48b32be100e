package wk;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stands for kotlin.collections.EmptyList under the shrinker's name: q = its INSTANCE (what
 * CollectionsKt.emptyList() hands back).
 */
public final class p_2 {
  private p_2() {}

  @SuppressWarnings("rawtypes")
  public static final List q = CollectionsKt.emptyList();
}
