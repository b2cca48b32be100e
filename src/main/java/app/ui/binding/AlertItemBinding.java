/*
 * Holds one alert row's views exactly as passed; nothing is inflated, looked up or checked here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenex.live.features.custom.ImageSpannedTextView;

/**
 * Binds layout_alert_list_item, one alert: its icon, how long ago it came, and its text.
 */
public final class AlertItemBinding implements ViewBinding {
    public final ImageView icon;
    public final TextView alertItemTimeTextView;
    public final ConstraintLayout rootView;
    public final ImageSpannedTextView alertItemActivityTextView;

    /**
     * The root layout is the third argument, not the first as in the other bindings. getRoot
     * returns whatever was passed there, so putting the icon or time view in that slot would be a
     * type error only if their types differed from what the call supplies.
     */
    public AlertItemBinding(ImageView icon, TextView alertItemTimeTextView, ConstraintLayout rootView, ImageSpannedTextView alertItemActivityTextView) {
        this.icon = icon;
        this.alertItemTimeTextView = alertItemTimeTextView;
        this.rootView = rootView;
        this.alertItemActivityTextView = alertItemActivityTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
