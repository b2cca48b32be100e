/*
 * Pairs a LinearLayout root with one text view. Nothing is looked up or null-checked here, so
 * callers must pass views they have already found.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;

    public final android.widget.TextView textView;

    public LinearTextBinding(android.widget.LinearLayout rootView, android.widget.TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final android.view.View getRoot() {
        return this.rootView;
    }

}
