package app.lottery2;

import android.os.Handler;


import app.ui.base.BaseActivity;
import app.ui.binding.LotteryBinding;

import com.torbenex.live.features.lottery.LotteryActivity;

import kotlin.jvm.internal.Ref.LongRef;

/**
 * Reposts itself every second on the given handler while secondsLeft stays above zero. At zero it
 * stops without updating, so the display keeps showing one second.
 * It also stops once its screen is destroyed, so a closed or rebuilt screen is not held.
 */
public final class CountdownTicker implements Runnable {

    public final LongRef secondsLeft;
    public final Handler handler;
    public final LotteryActivity activity;

    @Override
    public void run() {
        if (activity.isDestroyed()) {
            return;
        }
        // Decrement comes first, so a start of 90 shows 89 on the first run.
        secondsLeft.element -= 1;
        if (secondsLeft.element > 0) {
            handler.postDelayed(this, 1000);

            BaseActivity screen = this.activity;
            double seconds = secondsLeft.element;
            double secondsPerDay = 86400;
            // Example: 90,061 seconds gives 1 day, 1 hour, 1 minute and 1 second.
            double days = Math.floor(seconds / secondsPerDay);
            double secondsPerHour = 3600;
            double hours = Math.floor(seconds % secondsPerDay / secondsPerHour);
            double secondsPerMinute = 60;
            double minutes = Math.floor(seconds % secondsPerHour / secondsPerMinute);
            double secs = Math.floor(seconds % secondsPerMinute);
            // Values below 10 are padded with a leading zero
            String dayText = days < 10.0 ? new StringBuilder("0").append((int) days).toString() : String.valueOf((int) days);
            String hourText = hours < 10.0 ? new StringBuilder("0").append((int) hours).toString() : String.valueOf((int) hours);
            String minuteText = minutes < 10.0 ? new StringBuilder("0").append((int) minutes).toString() : String.valueOf((int) minutes);
            String secondText = secs < 10.0 ? new StringBuilder("0").append((int) secs).toString() : String.valueOf((int) secs);
            ((LotteryBinding) screen.getBinding()).daysText.setText(dayText);
            ((LotteryBinding) screen.getBinding()).hoursText.setText(hourText);
            ((LotteryBinding) screen.getBinding()).minutesText.setText(minuteText);
            ((LotteryBinding) screen.getBinding()).secondsText.setText(secondText);
        }
    }

    public CountdownTicker(LongRef secondsLeft, Handler handler, LotteryActivity activity) {
        this.secondsLeft = secondsLeft;
        this.handler = handler;
        this.activity = activity;
    }
}
