/*
 * Makes a view invisible once an animation finishes, unless that run was cancelled.
 */
package app.fastscroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideOnEndListener extends AnimatorListenerAdapter {

    public final View target;
    public boolean cancelled;

    public HideOnEndListener(View view) {
        this.target = view;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!cancelled) {
            target.setVisibility(View.INVISIBLE);
        }
        // Android calls onAnimationEnd after onAnimationCancel, so the flag is cleared here to let
        // the next uncancelled run hide the view again.
        cancelled = false;
    }
}
