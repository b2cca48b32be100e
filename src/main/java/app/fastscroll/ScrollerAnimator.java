/*
 * Loads the show and hide animator sets from resources and points both at one view. The hide set
 * waits before it starts, and when it finishes uncancelled its listener makes the view invisible.
 * The scaling pivot is placed as a fraction of the view's measured size.
 */
package app.fastscroll;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.View;

import com.torbenex.live.R;

public final class ScrollerAnimator {

    public final View view;
    public float pivotXFactor, pivotYFactor;

    public AnimatorSet showAnimator, hideAnimator;

    public ScrollerAnimator(View view, float pivotXFactor, float pivotYFactor) {
        this.view = view;
        this.pivotXFactor = pivotXFactor;
        this.pivotYFactor = pivotYFactor;

        hideAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), R.animator.fastscroll__default_hide);
        // The start delay is in milliseconds, so the hide begins 1000 ms after start is called.
        hideAnimator.setStartDelay(1000);
        hideAnimator.setTarget(view);
        showAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), R.animator.fastscroll__default_show);
        showAnimator.setTarget(view);
        hideAnimator.addListener(new HideOnEndListener(view));
        updatePivot();
    }

    /**
     * Measured sizes are 0 before the view is measured, which puts the pivot at 0,0 until this
     * runs again after layout. With factors 1.0 and a 40 by 60 view, the pivot lands at (40, 60),
     * the bottom-right corner.
     */
    public final void updatePivot() {
        view.setPivotX(pivotXFactor * view.getMeasuredWidth());
        view.setPivotY(pivotYFactor * view.getMeasuredHeight());
    }
}
