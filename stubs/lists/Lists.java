package lists;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Stands, under a readable name, for kotlin.collections.CollectionsKt: arrayListOf hands on to
 * CollectionsKt.arrayListOf.
 */
public final class Lists {
  private Lists() {}

  public static <T> ArrayList<T> arrayListOf(T[] elements) { return CollectionsKt.arrayListOf(elements); }
}
