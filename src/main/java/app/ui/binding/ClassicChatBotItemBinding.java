/*
 * Inflates the classic chat bot row and binds the spanned text view stored under R.id.itemText,
 * the same name the field uses.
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

public final class ClassicChatBotItemBinding implements ViewBinding {
    public final FrameLayout root;

    public final ImageSpannedTextView itemText;

    public ClassicChatBotItemBinding(FrameLayout root, ImageSpannedTextView itemText) {
        this.root = root;
        this.itemText = itemText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ClassicChatBotItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        View inflated = inflater.inflate(R.layout.layout_classic_chat_bot_item, parent, false);
        // Only this one child is required; a missing itemText throws NullPointerException whose
        // message ends with the full resource name.
        ImageSpannedTextView text = (ImageSpannedTextView) ViewFinder.findChildViewById(inflated, R.id.itemText);
        if (text == null) {
            int missingId = R.id.itemText;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // The cast assumes the layout's top-level view is a FrameLayout and throws
        // ClassCastException otherwise.
        return new ClassicChatBotItemBinding((FrameLayout) inflated, text);
    }
}
