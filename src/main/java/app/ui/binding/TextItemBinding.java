/*
 * Wraps a chat-list text row that has no child views to bind. inflate builds it from text_item,
 * bind checks for null and casts the root to FrameLayout, and the binding holds just that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.torbenex.live.R;

/**
 * A text row of the chat list (text_item). Its users only take the context from its root.
 */
public final class TextItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    public TextItemBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static TextItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextItemBinding bind(View rootView) {
        // A null root is reported here by name. Any other root that is not a FrameLayout fails at
        // the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new TextItemBinding((FrameLayout) rootView);
    }
}
