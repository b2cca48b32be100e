/*
 * Inflates a chat bot message row and binds its single ImageSpannedTextView, so adapters get the
 * text view without a lookup of their own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenex.live.R;
import com.torbenex.live.features.custom.ImageSpannedTextView;

import util.ViewFinder;

public final class ChatBotItemBinding implements ViewBinding {
    public final FrameLayout root;

    public final ImageSpannedTextView botText;

    public ChatBotItemBinding(FrameLayout root, ImageSpannedTextView botText) {
        this.root = root;
        this.botText = botText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ChatBotItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // Inflated against the RecyclerView without attaching, so the row gets the parent's layout
        // parameters but stays detached until the RecyclerView adds it.
        View inflated = inflater.inflate(R.layout.layout_chat_bot_item, parent, false);
        ImageSpannedTextView bot = (ImageSpannedTextView) ViewFinder.findChildViewById(inflated, R.id.chatBotTextView);
        // getResourceName runs only on this failure path, turning the numeric ID into a readable
        // name for the exception.
        if (bot == null) {
            int missingId = R.id.chatBotTextView;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        return new ChatBotItemBinding((FrameLayout) inflated, bot);
    }
}
