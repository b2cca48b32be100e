package util;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Stands, under a readable name, for androidx.lifecycle.LifecycleOwnerKt: lifecycleScopeOf =
 * LifecycleOwnerKt.getLifecycleScope (whose object is a LifecycleCoroutineScopeImpl).
 */
public final class FileNameGenerator {
  private FileNameGenerator() {}

  public static LifecycleCoroutineScopeImpl lifecycleScopeOf(LifecycleOwner owner) { return (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(owner); }
}
