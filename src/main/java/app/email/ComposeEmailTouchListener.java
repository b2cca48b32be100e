package app.email;

import android.view.MotionEvent;
import android.view.View;

public final class ComposeEmailTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Keep the parent from intercepting scroll gestures until the touch ends
        v.getParent().requestDisallowInterceptTouchEvent(true);
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }

        return false;
    }
}
