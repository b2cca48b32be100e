/*
 * Runs a repeating tick from construction until cancel(), and reports each resulting value to an
 * optional listener on the main dispatcher. The constructor builds a ticker channel that fires
 * every tenth of intervalMs. It wraps the channel in GatedFlow, then StepMapFlow, then
 * ModuloFilterFlow, passing this timer to each, and collects the last stage in scope through
 * CounterTickContinuation. Collection starts at once, so ticks can arrive before listener is set;
 * those values are dropped.
 */
package app.counter;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.TickerChannelsKt;
import kotlinx.coroutines.channels.TickerMode;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CountUpTimer {
    public final CoroutineScope scope;
    public final long intervalMs;
    public final AtomicLong count = new AtomicLong();
    public final AtomicBoolean running = new AtomicBoolean(false);
    public TickListener listener;

    /**
     * Cancelling the scope stops the launched collection, and the flow then cancels the ticker
     * channel.
     */
    public final void cancel() {
            CoroutineScopeKt.cancel(scope, null);
    }

    public interface TickListener {
        void onTick(long seconds);
    }

    public CountUpTimer(long intervalMs) {
        this.intervalMs = intervalMs;
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        // Ticks ten times per interval.
        long delay = intervalMs / 10;
        // Integer division decides the period: 1000 ms gives 100 ms, values 0 to 9 give 0, and a
        // negative interval throws here.
        if (delay < 0L) {
            throw new IllegalArgumentException("Expected non-negative delay, but has " + delay + " ms");
        }
        if (delay < 0L) {
            throw new IllegalArgumentException("Expected non-negative initial delay, but has " + delay + " ms");
        }
        // A fixed-period ticker on a rendezvous channel, read as a flow that cancels the channel
        // when its collection ends.
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        ReceiveChannel<Unit> channel = TickerChannelsKt.ticker(delay, delay, context, TickerMode.FIXED_PERIOD);
        Flow<Unit> ticks = FlowKt.consumeAsFlow(channel);
        GatedFlow filtered = new GatedFlow(ticks, this);
        StepMapFlow counted = new StepMapFlow(filtered, this);
        ModuloFilterFlow mapped = new ModuloFilterFlow(counted, this);
        // Forwards every emitted value to the listener.
        CounterTickContinuation onTick = new CounterTickContinuation(this, null);
        FlowKt.launchIn(FlowKt.onEach(mapped, onTick), scope);
    }

    public CountUpTimer() {
        this(1000L);
    }
}
