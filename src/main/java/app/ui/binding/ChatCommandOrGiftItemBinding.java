/*
 * Inflates the command-or-gift chat row and binds its spanned text view, found under
 * chatGiftCommandTextView, as giftText.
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

public final class ChatCommandOrGiftItemBinding implements ViewBinding {
    public final FrameLayout root;

    public final ImageSpannedTextView giftText;

    public ChatCommandOrGiftItemBinding(FrameLayout root, ImageSpannedTextView giftText) {
        this.root = root;
        this.giftText = giftText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ChatCommandOrGiftItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // With attachToRoot false the returned view is the row's own root, not the parent, which
        // is what lets the FrameLayout cast below succeed.
        View inflated = inflater.inflate(R.layout.layout_chat_command_or_gift_item, parent, false);
        ImageSpannedTextView giftText = (ImageSpannedTextView) ViewFinder.findChildViewById(inflated, R.id.chatGiftCommandTextView);
        // A null lookup throws before any binding exists, so inflate never returns a binding whose
        // giftText is null.
        if (giftText == null) {
            int missingId = R.id.chatGiftCommandTextView;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        return new ChatCommandOrGiftItemBinding((FrameLayout) inflated, giftText);
    }
}
