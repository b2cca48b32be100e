/*
 * Holds three child views over a root ViewGroup that is a ConstraintLayout for layoutKind 0 and a
 * LinearLayoutCompat for any other kind.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToggleRootBinding implements ViewBinding {
    public final View firstView;
    public final int layoutKind;
    public final ViewGroup rootView;
    public final View secondView;
    public final View thirdView;

    @Override
    public final View getRoot() {
        // The kind is taken as given: a root of the other class makes this cast throw
        // ClassCastException.
        switch (this.layoutKind) {
            case 0:
                return (ConstraintLayout) this.rootView;
            default:
                return (LinearLayoutCompat) this.rootView;
        }
    }

    public ToggleRootBinding(ViewGroup rootView, View firstView, View secondView, View thirdView, int layoutKind) {
        this.layoutKind = layoutKind;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }
}
