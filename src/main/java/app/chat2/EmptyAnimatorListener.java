/*
 * An animator listener whose cancel, repeat and start callbacks do nothing and are final, so
 * subclasses only supply onAnimationEnd.
 */
package app.chat2;

import android.animation.Animator;

public abstract class EmptyAnimatorListener implements Animator.AnimatorListener {

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
