/*
 * Sets a view's background to a fixed color and clears its animation once an animator ends.
 */
package app.chat;

import android.animation.Animator;
import android.view.View;

public final class ColorFadeAnimatorListener implements Animator.AnimatorListener {
    public final View view;
    public final int color;

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android calls onAnimationEnd after a cancel as well, so the color is applied even when
        // the animation is cancelled.
        this.view.setBackgroundColor(this.color);
        this.view.clearAnimation();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    public ColorFadeAnimatorListener(View view, int i) {
        this.view = view;
        this.color = i;
    }
}
