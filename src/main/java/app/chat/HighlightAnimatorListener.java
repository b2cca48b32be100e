package app.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends a row highlight: when the animation ends, the row keeps the final colour.
 */
public final class HighlightAnimatorListener extends AnimatorListenerAdapter {
    public final View view;
    public final Integer endColor;

    public HighlightAnimatorListener(View view, Integer endColor) {
        this.view = view;
        this.endColor = endColor;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setBackgroundColor(endColor);
    }
}
