/*
 * Two runnables each run one case picked by the type they were built with, and cast first and
 * second to what that case needs. The task runnable either offers a runnable to a queue and then
 * calls the queue's a(), or adds a provider, or the provider's value, to one of a holder's two
 * sets. The delegating runnable installs a provider once and passes it to a waiting handler, hands
 * an intent on, or runs a source and reports its value or exception to a completion.
 */
package app.fragment;

import android.content.Intent;

import androidx.lifecycle.l_2;

import java.util.ArrayList;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * The libraries' own runnables that the shrinker merged into TaskRunnable (lifecycle's dispatch
 * queue, Firebase components' lazy set) and into DelegatingRunnable (Room's query interceptor,
 * Firebase's optional provider and messaging). The libraries carry this code themselves and keep
 * the members it reaches private, so it cannot compile here and nothing in the app builds it; the
 * app's cases stay in TaskRunnable and DelegatingRunnable.
 */
final class LibraryTaskRunnable implements Runnable {
    /**
     * Picks the case in run. A type with no case makes run return without doing anything. A first
     * or second of the wrong class fails with ClassCastException.
     */
    public final int type;
    public final Object first;
    public final Object second;

    LibraryTaskRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 1:
                l_2 queue = (l_2) this.first;
                Runnable runnable = (Runnable) this.second;
                Intrinsics.checkNotNullParameter(queue, "this$0");
                Intrinsics.checkNotNullParameter(runnable, "$runnable");
                // A refused offer becomes an IllegalStateException, so the runnable is never
                // silently dropped. queue.a() is reached only after a successful offer.
                if (!queue.d.offer(runnable)) {
                    throw new IllegalStateException("cannot enqueue any more runnables".toString());
                }
                queue.a();
                return;
            case 3:
                z9.p_2 holder = (z9.p_2) this.first;
                ab.b_2 provider = (ab.b_2) this.second;
                Object value = provider;
                // While holder.b is null, the provider itself goes into a. Once b is set, the
                // provider is resolved with get() and its value goes into b. The null check and
                // the add happen under one lock on holder.
                synchronized (holder) {
                    Set set;
                    if (holder.b == null) {
                        set = holder.a;
                    } else {
                        set = holder.b;
                        value = provider.get();
                    }
                    set.add(value);
                }
                return;
        }
    }
}

final class LibraryDelegatingRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    LibraryDelegatingRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 1:
                ((k1.q_2) this.first).getClass();
                new ArrayList<>(0);
                throw null;
            case 2:
                z9.s_2 target = (z9.s_2) this.first;
                ab.b_2 provider = (ab.b_2) this.second;
                // A provider may be installed only while b still holds the shared marker d. A
                // second call finds b replaced and throws.
                if (target.b != z9.s_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ab.a_2.a_3 handler;
                // Taking the handler, clearing a and storing the provider form one locked step.
                // handler.c is then called outside the lock.
                synchronized (target) {
                    handler = target.a;
                    target.a = null;
                    target.b = provider;
                }
                handler.c(provider);
                return;
            case 4:
                Intent intent = (Intent) this.second;
                gb.n_2.a(intent);
                return;
            case 5:
                gb.r_2 source = (gb.r_2) this.first;
                j8.j_2 completion = (j8.j_2) this.second;
                // The completion gets either source.a()'s value through b, or any Exception it
                // throws through a.
                try {
                    completion.b(source.a());
                } catch (Exception e) {
                    completion.a(e);
                }
                return;
        }
    }
}
