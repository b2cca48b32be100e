/*
 * Holds a root view group and five child views, with mode deciding which layout type getRoot
 * presents the root as.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutSwitchBinding implements ViewBinding {
    public final int mode;

    public final ViewGroup root;

    public final View firstChild;

    public final View secondChild;

    public final View thirdChild;

    public final View fourthChild;

    public final View fifthChild;

    @Override
    public View getRoot() {
        // Mode 0 casts the root to LinearLayout and every other value to ConstraintLayout, so a
        // root of the wrong class for its mode throws ClassCastException when getRoot is called,
        // not at construction.
        switch (mode) {
            case 0: return (LinearLayout) root;
            default: return (ConstraintLayout) root;
        }
    }

    public LayoutSwitchBinding(ViewGroup root, View firstChild, View secondChild, View thirdChild,
                               View fourthChild, View fifthChild, int mode) {
        this.mode = mode;
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
        this.fourthChild = fourthChild;
        this.fifthChild = fifthChild;
    }
}
