package m9;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Paints each animated colour value onto a view. The kind names what is painted; 2, the one the
 * list highlight uses, is the view's background.
 */
public final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View view;

    public ColorUpdateListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 2) {
            view.setBackgroundColor((Integer) animation.getAnimatedValue());
        }
    }
}
