/*
 * Inflates the bot coin result row for a RecyclerView and binds its coin image, refusing to build
 * a binding when the image ID is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenex.live.R;

import util.ViewFinder;

public final class ChatBotCoinResultItemBinding implements ViewBinding {
    public final FrameLayout root;

    public final ImageView coinIcon;

    public ChatBotCoinResultItemBinding(FrameLayout root, ImageView coinIcon) {
        this.root = root;
        this.coinIcon = coinIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ChatBotCoinResultItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        View inflated = inflater.inflate(R.layout.layout_chat_bot_coin_result_item, parent, false);
        // A missing view yields the message "Missing required view with ID: " followed by the full
        // resource name, such as <package>:id/chatBotCoinIconImageView.
        ImageView coin = (ImageView) ViewFinder.findChildViewById(inflated, R.id.chatBotCoinIconImageView);
        if (coin == null) {
            int missingId = R.id.chatBotCoinIconImageView;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // The FrameLayout cast of the root runs only after the image check has passed.
        return new ChatBotCoinResultItemBinding((FrameLayout) inflated, coin);
    }
}
