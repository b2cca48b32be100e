package app.error;

import android.os.SystemClock;
import android.view.View;

import app.actions.ClickAction;

import kotlin.jvm.functions.Function1;

import hl.i_2;

import vk.k_2;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Function1<View, k_2> action;
    public long lastClickTime;
    public final int intervalMs = 1000;

    public DebouncedClickListener(ClickAction function1) {
        this.action = function1;
    }

    @Override
    public final void onClick(View view) {
        i_2.f(view, "v");
        // Clicks within 1000 ms of the last accepted click are dropped. elapsedRealtime is
        // unaffected by wall-clock changes.
        if (SystemClock.elapsedRealtime() - this.lastClickTime >= ((long) this.intervalMs)) {
            this.lastClickTime = SystemClock.elapsedRealtime();
            this.action.invoke(view);
        }
    }
}
