/*
 * Holds a title and a subtitle TextView; getRoot returns the title view itself, so the title
 * serves as this binding's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TitleSubtitleBinding implements ViewBinding {
    public final TextView subtitleView;
    public final TextView titleView;

    public TitleSubtitleBinding(TextView textView, TextView textView2) {
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    @Override
    public final View getRoot() {
        return this.titleView;
    }
}
