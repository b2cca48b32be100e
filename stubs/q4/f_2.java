package q4;

import kotlin.ResultKt;

/** Stands for a shrinker's grab-bag of kotlin stdlib statics: Z = kotlin.ResultKt.throwOnFailure. */
public final class f_2 {
  private f_2() {}

  public static void Z(Object result) { ResultKt.throwOnFailure(result); }
}
