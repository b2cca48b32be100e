/*
 * Pairs a LinearLayoutCompat root with one label TextView; getRoot returns the LinearLayoutCompat,
 * and both references are fixed once constructed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {
    public final TextView labelView;
    public final LinearLayoutCompat rootLayout;

    public LabelBinding(LinearLayoutCompat linearLayoutCompat, TextView textView) {
        this.rootLayout = linearLayoutCompat;
        this.labelView = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
