package app.swipe;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.behavior.SwipeDismissBehavior;

import m0.k_2;

public final class SwipeDismissAdapter implements k_2 {

    public final SwipeDismissBehavior behavior;

    public SwipeDismissAdapter(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final boolean a(View view) {
        // When behavior.s(view) is false, the view is left untouched and false is returned.
        if (behavior.s(view)) {
            boolean nextXSide = ViewCompat.e_2.d(view) == View.LAYOUT_DIRECTION_RTL;
            int direction = behavior.c;
            // Dismiss to the left for direction 0 in RTL or direction 1 in LTR, otherwise to the right.
            boolean toLeft = direction == 0 && nextXSide || direction == 1 && !nextXSide;
            int width = view.getWidth();
            // ViewCompat.i gets one full width: a 300-pixel view gets -300 toward the left, 300
            // otherwise.
            ViewCompat.i(view, toLeft ? -width : width);
            // Fully transparent after the offset.
            view.setAlpha(0.0f);
            // The owner hears of the dismissal, as after a swipe, and removes the view.
            if (behavior.getListener() != null) {
                behavior.getListener().onDismiss(view);
            }
            return true;
        }
        return false;
    }
}
