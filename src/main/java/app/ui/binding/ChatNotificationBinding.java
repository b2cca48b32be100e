/*
 * Inflates the chat notification list item and binds its single text view, failing at once if the
 * layout lacks that view.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import com.torbenex.live.R;

public final class ChatNotificationBinding implements ViewBinding {
    public final android.widget.FrameLayout rootView;

    public final com.torbenex.live.features.custom.ImageSpannedTextView textView;

    public ChatNotificationBinding(android.widget.FrameLayout rootView, com.torbenex.live.features.custom.ImageSpannedTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final android.view.View getRoot() {
        return this.rootView;
    }

    public static app.ui.binding.ChatNotificationBinding inflate(android.view.LayoutInflater inflater, androidx.recyclerview.widget.RecyclerView parent) {
        // attachToRoot is false because RecyclerView adds item views itself; the parent here only
        // supplies layout params.
        android.view.View root = inflater.inflate(R.layout.layout_chat_notifications_item, parent, false);
        com.torbenex.live.features.custom.ImageSpannedTextView textView = (com.torbenex.live.features.custom.ImageSpannedTextView) z5.w_2.o(root, R.id.chatNotificationsTextView);
        // A null result means the layout has no view with this id, and the message gives the id's
        // resource name rather than the raw integer.
        if (((textView == null) ? 1 : 0) != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat((root.getResources().getResourceName(R.id.chatNotificationsTextView))));
        }
        // The root is cast to FrameLayout, so the layout's top element must be one.
        app.ui.binding.ChatNotificationBinding viewBinding = new app.ui.binding.ChatNotificationBinding((android.widget.FrameLayout) root, textView);
        return viewBinding;
    }
}
