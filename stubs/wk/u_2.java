package wk;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Stands for kotlin.collections.MapsKt (its MapsKt__MapsKt part) under the shrinker's name: each
 * member hands on to the real one. U0 = getValue(map, key).
 */
public final class u_2 {
  private u_2() {}

  public static <K, V> V U0(Map<K, ? extends V> map, K key) { return MapsKt.getValue(map, key); }
}
