package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Views of an outgoing text message row; its clickable text patterns reach the row's context
 * through the root.
 */
public final class OutgoingTextHolder implements ViewBinding {
    public final View root;

    public OutgoingTextHolder(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
