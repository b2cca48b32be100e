/*
 * Holds the web screen's bottom bar: four image controls and a guideline inside a ConstraintLayout
 * root, each stored once by the constructor.
 */
package bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the web screen's bottom bar (back, forward, reload and close).
 */
public final class BottomBarBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Guideline guideline3;
    public final AppCompatImageView imageBack;
    public final AppCompatImageView imageClose;
    public final AppCompatImageView imageForward;
    public final AppCompatImageView imageReload;

    /**
     * imageBack, imageClose, imageForward and imageReload are all AppCompatImageViews in
     * alphabetical order, so a swapped pair still compiles but stores each under the other's name.
     */
    public BottomBarBinding(ConstraintLayout rootView, Guideline guideline3, AppCompatImageView imageBack,
            AppCompatImageView imageClose, AppCompatImageView imageForward, AppCompatImageView imageReload) {
        this.rootView = rootView;
        this.guideline3 = guideline3;
        this.imageBack = imageBack;
        this.imageClose = imageClose;
        this.imageForward = imageForward;
        this.imageReload = imageReload;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
