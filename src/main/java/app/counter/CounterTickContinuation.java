/*
 * Final collector step of the timer's flow: it reads each emitted value as a Number and passes it
 * as a long to the timer's current listener. invoke builds a fresh instance through create, which
 * stores the value in J$0, then runs invokeSuspend, which reads it back.
 */
package app.counter;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.torbenex.live.core.utils.timer.CountUpTimer$startCounter$4", f = "CountUpTimer.kt", l = {}, m = "invokeSuspend")
public final class CounterTickContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public long J$0;
    public final CountUpTimer this$0;

    public CounterTickContinuation(CountUpTimer countUpTimer, Continuation<? super CounterTickContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = countUpTimer;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CounterTickContinuation counterTickContinuation = new CounterTickContinuation(this.this$0, (Continuation) continuation);
        counterTickContinuation.J$0 = ((Number) obj).longValue();
        return (Continuation<Unit>) (Continuation) counterTickContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        long value = ((Number) obj).longValue();
        return ((CounterTickContinuation) (Object) create(Long.valueOf(value), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        long j = this.J$0;
        // The listener is read on every tick, so setting or replacing it later takes effect from
        // the next value; while it is null the value is discarded.
        CountUpTimer.TickListener tickListener = this.this$0.listener;
        if (tickListener != null) {
            tickListener.onTick(j);
        }
        return Unit.INSTANCE;
    }
}
