/*
 * Inflates a chat header row and binds its spanned text view, found under R.id.dateHeaderText and
 * exposed as headerText.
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

public final class ChatHeaderItemBinding implements ViewBinding {
    public final FrameLayout root;

    public final ImageSpannedTextView headerText;

    public ChatHeaderItemBinding(FrameLayout root, ImageSpannedTextView headerText) {
        this.root = root;
        this.headerText = headerText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ChatHeaderItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        View inflated = inflater.inflate(R.layout.layout_chat_header_item, parent, false);
        // The lookup result is cast to ImageSpannedTextView; a view of another type under this ID
        // throws ClassCastException instead of reaching the null check.
        ImageSpannedTextView header = (ImageSpannedTextView) ViewFinder.findChildViewById(inflated, R.id.dateHeaderText);
        if (header == null) {
            int missingId = R.id.dateHeaderText;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // The root must be a FrameLayout, or the cast fails after the header check has passed.
        return new ChatHeaderItemBinding((FrameLayout) inflated, header);
    }
}
