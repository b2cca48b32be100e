/*
 * Wraps a click listener and drops clicks that arrive within 400 ms of the same view's previous
 * click, timing each view separately.
 */
package app.chat2;

import android.os.SystemClock;
import android.view.View;

import app.viewbinding.SwitchClickListener;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

import java.util.WeakHashMap;

public final class DebouncedClickListener implements View.OnClickListener {
    public final View.OnClickListener delegate;
    public final long debounceInterval;
    /**
     * Weak keys let views be garbage-collected while they are still in the map.
     */
    public final WeakHashMap<View, Long> lastClickTimes;

    public DebouncedClickListener(SwitchClickListener delegate) {
        this.delegate = delegate;
        this.debounceInterval = 400L;
        this.lastClickTimes = new WeakHashMap<>();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        Long l = this.lastClickTimes.get(v);
        long lastClickTime = l != null ? l.longValue() : 0L;
        long currentTime = SystemClock.elapsedRealtime();
        // The time is stored even for dropped clicks, so a burst stays suppressed until there is a
        // 400 ms gap. Clicks at 1000, 1300 and 1800 ms forward only the first and the third.
        this.lastClickTimes.put(v, Long.valueOf(currentTime));
        // The test is strictly greater, so a click exactly 400 ms after the previous one is
        // dropped.
        if (currentTime > this.debounceInterval + lastClickTime) {
            this.delegate.onClick(v);
        } else {
            Logger.log.warn("Debounced click!");
        }
    }
}
