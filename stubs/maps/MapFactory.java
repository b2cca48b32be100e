package maps;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Stands, under a readable name, for kotlin.collections.MapsKt: mapOf hands on to MapsKt.mapOf.
 */
public final class MapFactory {
  private MapFactory() {}

  public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>[] pairs) { return MapsKt.mapOf(pairs); }
}
