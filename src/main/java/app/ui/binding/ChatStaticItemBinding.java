/*
 * Inflates the static chat row for a RecyclerView and binds its single spanned text view, throwing
 * with the resource name when that view is missing from the layout.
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

public final class ChatStaticItemBinding implements ViewBinding {
    public final FrameLayout root;

    public final ImageSpannedTextView staticText;

    public ChatStaticItemBinding(FrameLayout root, ImageSpannedTextView staticText) {
        this.root = root;
        this.staticText = staticText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ChatStaticItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // Supplying the parent with attachToRoot false yields layout parameters for that parent
        // while leaving attachment to the RecyclerView.
        View inflated = inflater.inflate(R.layout.layout_chat_static_item, parent, false);
        ImageSpannedTextView staticText = (ImageSpannedTextView) ViewFinder.findChildViewById(inflated, R.id.chatStaticTextView);
        if (staticText == null) {
            int missingId = R.id.chatStaticTextView;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // The binding's root is the inflated view cast to FrameLayout, and staticText is the view
        // found from it under chatStaticTextView.
        return new ChatStaticItemBinding((FrameLayout) inflated, staticText);
    }
}
