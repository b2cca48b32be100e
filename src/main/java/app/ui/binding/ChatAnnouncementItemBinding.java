/*
 * Inflates one announcement row for a RecyclerView and binds the spanned text view inside it,
 * throwing a NullPointerException that names the resource when the layout lacks that view.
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

public final class ChatAnnouncementItemBinding implements ViewBinding {
    public final FrameLayout root;

    public final ImageSpannedTextView announceText;

    public ChatAnnouncementItemBinding(FrameLayout root, ImageSpannedTextView announceText) {
        this.root = root;
        this.announceText = announceText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ChatAnnouncementItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // The parent supplies layout parameters while attachToRoot false leaves adding the row to
        // the RecyclerView, which requires the view to have no parent yet.
        View inflated = inflater.inflate(R.layout.layout_chat_announcement_item, parent, false);
        ImageSpannedTextView announce = (ImageSpannedTextView) ViewFinder.findChildViewById(inflated, R.id.chatAnnounceTextView);
        if (announce == null) {
            int missingId = R.id.chatAnnounceTextView;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // Throws ClassCastException if the layout's top-level view is not a FrameLayout.
        return new ChatAnnouncementItemBinding((FrameLayout) inflated, announce);
    }
}
