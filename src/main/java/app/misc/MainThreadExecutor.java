/*
 * Runs each submitted task later on the Android main thread by posting it to one shared Handler
 * bound to the main Looper, whichever thread calls execute.
 */
package app.misc;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public final void execute(Runnable runnable) {
        mainHandler.post(runnable);
    }

    @SuppressLint({"ThreadPoolCreation"})
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

}
