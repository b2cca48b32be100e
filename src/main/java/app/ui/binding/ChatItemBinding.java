/*
 * Wraps a chat row with no child views. inflate expands chat_item, and bind only checks the root
 * for null and casts it to FrameLayout, so the binding exposes nothing but getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.torbenex.live.R;

/**
 * A chat row (chat_item). Its users only take the context from its root.
 */
public final class ChatItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    public ChatItemBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ChatItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the row by hand only when asked; a true attachToParent requires
     * a non-null parent for addView.
     */
    public static ChatItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * There are no ids to look up here. A null root throws with the message "rootView", and a root
     * that is not a FrameLayout throws ClassCastException at the cast.
     */
    public static ChatItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ChatItemBinding((FrameLayout) rootView);
    }
}
