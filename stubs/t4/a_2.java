package t4;

import dagger.internal.Preconditions;
import java.io.Closeable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.threeten.bp.jdk8.Jdk8Methods;

/**
 * Stands for a shrinker's grab-bag of library statics: each member hands on to the real one.
 * A = dagger.internal.Preconditions.checkNotNullFromProvides, o0 = FlowKt.launchIn,
 * f = CoroutineScopeKt.CoroutineScope, n0 = BuildersKt.launch (context null for none, start as the
 * CoroutineStart ordinal, the mask of defaults left over), R0 = Mavericks' withState,
 * D = kotlin.io.CloseableKt.closeFinally, U = org.threeten.bp.jdk8.Jdk8Methods.floorDiv(long, long),
 * z0 = Jdk8Methods.requireNonNull(value, name).
 */
public final class a_2 {
  private a_2() {}

  public static <T> T A(T value) { return Preconditions.checkNotNullFromProvides(value); }

  public static <T> Job o0(Flow<? extends T> flow, CoroutineScope scope) { return FlowKt.launchIn(flow, scope); }

  public static CoroutineScope f(CoroutineContext context) { return CoroutineScopeKt.CoroutineScope(context); }

  public static Job n0(CoroutineScope scope, CoroutineContext context, int start,
      Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, int mask) {
    return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.values()[start], block);
  }

  public static <VM extends com.airbnb.mvrx.MavericksViewModel<S>, S extends com.airbnb.mvrx.MavericksState, R> R R0(VM viewModel, kotlin.jvm.functions.Function1<? super S, ? extends R> block) {
    return com.airbnb.mvrx.ViewModelStateContainerKt.withState(viewModel, block);
  }

  public static void D(Closeable closeable, Throwable cause) { kotlin.io.CloseableKt.closeFinally(closeable, cause); }

  public static long U(long a, long b) { return Jdk8Methods.floorDiv(a, b); }

  public static <T> T z0(T value, String name) { return Jdk8Methods.requireNonNull(value, name); }
}
