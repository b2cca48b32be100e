package vk;

import kotlin.Result;

/**
 * Stands for kotlin.Result's inline helpers under a shrinker's name: a = Result.exceptionOrNull
 * (the failure's exception, or null for a success value), as Result.kt writes it.
 */
public final class f_2 {
  private f_2() {}

  public static Throwable a(Object result) { return result instanceof Result.Failure ? ((Result.Failure) result).exception : null; }
}
