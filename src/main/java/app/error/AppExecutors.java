/*
 * Runs work on the Android main thread through one Handler bound to the main Looper.
 * MainThreadExecutor is the Executor form and posts each command as given. runOnMain and
 * runOnMainDelayed first remove any pending copy of the same Runnable, so repeated calls leave at
 * most one queued run.
 */
package app.error;

import android.os.Handler;
import android.os.Looper;

import hl.i_2;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AppExecutors {
    public final MainThreadExecutor mainExecutor = new MainThreadExecutor();

    public AppExecutors() {
        // The background pools are created but not kept.
        Executors.newSingleThreadExecutor();
        Executors.newFixedThreadPool(5);
    }

    public static final class MainThreadExecutor implements Executor {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public final void execute(Runnable runnable) {
            i_2.f(runnable, "command");
            this.handler.post(runnable);
        }
    }

    public final void runOnMain(Runnable runnable) {
        MainThreadExecutor mainThreadExecutor = this.mainExecutor;
        Objects.requireNonNull(mainThreadExecutor);
        // Removal matches the same Runnable instance, so passing a new lambda on each call does
        // not coalesce anything.
        mainThreadExecutor.handler.removeCallbacks(runnable);
        mainThreadExecutor.handler.post(runnable);
    }

    /** runOnMain under the name the chat's recorder listener calls it by. */
    public final void postToMain(Runnable runnable) {
        runOnMain(runnable);
    }

    public final void runOnMainDelayed(Runnable runnable, long delayMillis) {
        MainThreadExecutor mainThreadExecutor = this.mainExecutor;
        Objects.requireNonNull(mainThreadExecutor);
        // Re-posting restarts the wait: with a 500 ms delay, calls at 0 and 100 ms give one run
        // near 600 ms.
        mainThreadExecutor.handler.removeCallbacks(runnable);
        mainThreadExecutor.handler.postDelayed(runnable, delayMillis);
    }
}
