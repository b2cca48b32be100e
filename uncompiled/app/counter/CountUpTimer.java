package app.counter;

import app.utils.flow.FixedPeriodTickerContinuation;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import pl.m0_2;
import pl.w_2;

import kotlinx.coroutines.channels.BufferOverflow;
import rl.q_2;

import ul.m_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CountUpTimer {
    public final ul.e_2 scope;
    public final long intervalMs;
    public final AtomicLong count = new AtomicLong();
    public final AtomicBoolean running = new AtomicBoolean(false);
    public TickListener listener;

    /**
     * Acts on the same scope that the tick producer and the collector are both started in.
     */
    public final void cancel() {
            t4.a_2.u(scope);
    }

    public interface TickListener {
        void onTick(long seconds);
    }

    /**
     * intervalMs must be non-negative. Each tick comes after intervalMs / 10 ms, so the default of
     * 1000 ms gives a 100 ms first delay and a 100 ms period.
     */
    public CountUpTimer(long intervalMs) {
        this.intervalMs = intervalMs;
        vl.c_2 defaultDispatcher = m0_2.a;
        this.scope = t4.a_2.f(m_2.a);
        // Ticks ten times per interval.
        long delay = intervalMs / 10;
        // Integer division truncates toward zero, so any intervalMs from -9 to -1 gives a delay of
        // 0 and passes both checks.
        if (delay < 0L) {
            throw new IllegalArgumentException("Expected non-negative delay, but has " + delay + " ms");
        }
        if (delay < 0L) {
            throw new IllegalArgumentException("Expected non-negative initial delay, but has " + delay + " ms");
        }
        FixedPeriodTickerContinuation ticker = new FixedPeriodTickerContinuation(delay, delay, null);
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        BufferOverflow overflow = BufferOverflow.SUSPEND;
        rl.a_2 channel = t4.a_2.e(0, overflow, 4);
        CoroutineContext producerContext = w_2.b(scope, context);
        q_2 producer = new q_2<>(producerContext, channel);
        producer.r0(1, producer, ticker);
        sl.c_2 ticks = new sl.c_2<>(producer, true, context, -3, overflow);
        // The stages wrap each other in the order filter, count, map. Each one receives this
        // timer, and a value reaches the listener only after passing all three.
        TickFilterFlow filtered = new TickFilterFlow(ticks, this);
        TickCountFlow counted = new TickCountFlow(filtered, this);
        TickMapFlow mapped = new TickMapFlow(counted, this);
        // Forwards every emitted value to the listener.
        CounterTickContinuation onTick = new CounterTickContinuation(this, null);
        t4.a_2.o0(new sl.q_2(mapped, onTick), scope);
    }

    public CountUpTimer() {
        this(1000L);
    }
}
