/*
 * Wraps a click action so that it fires at most once per 1000 ms of elapsed uptime.
 */
package app.error;

import android.os.SystemClock;
import android.view.View;


import kotlin.jvm.functions.Function1;

import hl.i_2;

import kotlin.Unit;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Function1<View, Unit> action;
    public long lastClickTime;
    public final int intervalMs = 1000;

    public DebouncedClickListener(Function1<View, Unit> function1) {
        this.action = function1;
    }

    @Override
    public final void onClick(View view) {
        i_2.f(view, "v");
        // Dropped clicks don't move lastClickTime: after an accepted click at 0, a click at 400 ms
        // is dropped and one at 1000 ms runs.
        if (SystemClock.elapsedRealtime() - this.lastClickTime >= ((long) this.intervalMs)) {
            this.lastClickTime = SystemClock.elapsedRealtime();
            this.action.invoke(view);
        }
    }
}
