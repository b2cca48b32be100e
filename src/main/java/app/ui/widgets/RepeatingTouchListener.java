/*
 * Turns press-and-hold on a view into repeated clicks. Touch down fires one click at once and
 * schedules a runnable for initialDelay later. That runnable clicks and reschedules itself every
 * 50 ms while a view is held. Release, cancel or outside clears the pending posts and the pressed
 * state. With initialDelay 400, clicks come at 0, 400, 450, 500 ms and onward.
 */
package app.ui.widgets;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;


public final class RepeatingTouchListener implements View.OnTouchListener {
  public final Handler handler;
  public final View.OnClickListener clickListener;
  public final long repeatInterval;
  public final long initialDelay;
  public View pressedView;

  public RepeatingTouchListener(long initialDelay, @org.jetbrains.annotations.NotNull View.OnClickListener clickListener) {
    // Handler() binds to the constructing thread's Looper, so create this listener on a thread
    // that has one; the runnable then runs on that thread.
    this.handler = new Handler();
    // Zero is accepted, and then the first repeat follows the touch-down click almost at once.
    if (initialDelay < 0L) {
      throw new IllegalArgumentException("negative interval");
    }
    this.initialDelay = initialDelay;
    this.repeatInterval = 50L;
    this.clickListener = clickListener;
  }

  @Override
  @SuppressLint("ClickableViewAccessibility")
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        handler.removeCallbacks(repeatRunnable);
        handler.postAtTime(repeatRunnable, pressedView, SystemClock.uptimeMillis() + initialDelay);
        pressedView = v;
        pressedView.setPressed(true);
        clickListener.onClick(v);
        // Returning true for ACTION_DOWN is what keeps the up and cancel events for this gesture
        // coming to this listener.
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_OUTSIDE:
        handler.removeCallbacksAndMessages(pressedView);
        pressedView.setPressed(false);
        pressedView = null;
        return true;
    }
    return false;
  }

  public final Runnable repeatRunnable = new Runnable() {
    @Override
    public void run() {
      // Release sets pressedView to null, so a run still queued after release does nothing.
      if (pressedView != null) {
        handler.removeCallbacksAndMessages(pressedView);
        // Posting with pressedView as the token lets removeCallbacksAndMessages(pressedView) on
        // release drop this pending repeat.
        handler.postAtTime(this, pressedView, SystemClock.uptimeMillis() + repeatInterval);
        clickListener.onClick(pressedView);
      }
    }
  };
}
