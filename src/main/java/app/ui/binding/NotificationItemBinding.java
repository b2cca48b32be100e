/*
 * Holds one notification row's date label, icon and text; the constructor stores them and getRoot
 * returns the row's ConstraintLayout.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenex.live.features.custom.ImageSpannedTextView;

/**
 * Binds layout_notification_item, one notification: its icon (or picture), text and how long ago
 * it came.
 */
public final class NotificationItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView date;
    public final ImageView icon;
    /**
     * Typed as the app's ImageSpannedTextView, so code that fills it can use that class's own
     * methods besides those of TextView.
     */
    public final ImageSpannedTextView text;

    public NotificationItemBinding(ConstraintLayout root, TextView date, ImageView icon, ImageSpannedTextView text) {
        this.root = root;
        this.date = date;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
