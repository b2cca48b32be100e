/*
 * Stores a FrameLayout root and an ImageSpannedTextView handed to the constructor; there is no
 * inflate method, so callers build the view tree themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.torbenex.live.features.custom.ImageSpannedTextView;

public final class FrameSpannedTextBinding implements ViewBinding {
    public final FrameLayout root;

    public final ImageSpannedTextView spannedText;

    public FrameSpannedTextBinding(FrameLayout root, ImageSpannedTextView spannedText) {
        this.root = root;
        this.spannedText = spannedText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
