package t4;

import dagger.internal.Preconditions;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Stands for a shrinker's grab-bag of library statics: each member hands on to the real one.
 * A = dagger.internal.Preconditions.checkNotNullFromProvides, o0 = FlowKt.launchIn,
 * f = CoroutineScopeKt.CoroutineScope.
 */
public final class a_2 {
  private a_2() {}

  public static <T> T A(T value) { return Preconditions.checkNotNullFromProvides(value); }

  public static <T> Job o0(Flow<? extends T> flow, CoroutineScope scope) { return FlowKt.launchIn(flow, scope); }

  public static CoroutineScope f(CoroutineContext context) { return CoroutineScopeKt.CoroutineScope(context); }
}
