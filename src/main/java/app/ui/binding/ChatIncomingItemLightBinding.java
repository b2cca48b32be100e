/*
 * Inflates the light incoming chat message row and binds the root plus seven children: message
 * text, send time, reply image, reply text, the replied-to name, reactions and the replied layout.
 * The inflate method looks up eleven child IDs in a fixed order and throws on the first one
 * missing, then casts the root and builds the binding. The barrier, seen icon, incoming constraint
 * layout and the LinearLayout under R.id.layout are among the required IDs, so the layout must
 * contain them for inflation to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenex.live.R;
import com.torbenex.live.features.chat.view.ImConstraintsLayout;
import com.torbenex.live.features.chat.view.reactions.view.ViewReactionsView;
import com.torbenex.live.features.custom.RoundedCornerImageView;
import com.vanniktech.emoji.EmojiTextView;

import util.ViewFinder;

public final class ChatIncomingItemLightBinding implements ViewBinding {
    public final LinearLayout root;

    public final RoundedCornerImageView replyImage;

    public final TextView sentTime;

    /**
     * replyText and text come from different IDs, chatTextReplyTextView and chatTextTextView, and
     * are easy to swap by mistake.
     */
    public final EmojiTextView replyText;

    public final EmojiTextView text;

    public final TextView whoseReply;

    public final ViewReactionsView reactions;

    public final LinearLayout repliedLayout;

    /**
     * Parameters follow field order, so callers pass the seven children as reply image, send time,
     * reply text, text, whose-reply, reactions, replied layout.
     */
    public ChatIncomingItemLightBinding(LinearLayout root, RoundedCornerImageView replyImage,
                                        TextView sentTime, EmojiTextView replyText,
                                        EmojiTextView text, TextView whoseReply,
                                        ViewReactionsView reactions, LinearLayout repliedLayout) {
        this.root = root;
        this.replyImage = replyImage;
        this.sentTime = sentTime;
        this.replyText = replyText;
        this.text = text;
        this.whoseReply = whoseReply;
        this.reactions = reactions;
        this.repliedLayout = repliedLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Each lookup runs before the next, so a layout missing both the seen icon and the reactions
     * view fails naming chaSeenImageView, checked second, long before reactionsView, checked
     * tenth.
     */
    public static ChatIncomingItemLightBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        View inflated = inflater.inflate(R.layout.layout_chat_incoming_item_light, parent, false);
        // The barrier is a ConstraintLayout helper rather than a drawn view, yet its absence still
        // aborts inflation.
        Barrier barrier = (Barrier) ViewFinder.findChildViewById(inflated, R.id.barrier);
        if (barrier == null) {
            int missingId = R.id.barrier;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        ImageView seen = (ImageView) ViewFinder.findChildViewById(inflated, R.id.chaSeenImageView);
        if (seen == null) {
            int missingId = R.id.chaSeenImageView;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // Every lookup is cast before its null check, so an ID present with the wrong view type
        // throws ClassCastException rather than the missing-view message.
        ImConstraintsLayout layout = (ImConstraintsLayout) ViewFinder.findChildViewById(inflated, R.id.chatIncomingLayout);
        if (layout == null) {
            int missingId = R.id.chatIncomingLayout;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        RoundedCornerImageView replyImage = (RoundedCornerImageView) ViewFinder.findChildViewById(inflated, R.id.chatReplyImageView);
        if (replyImage == null) {
            int missingId = R.id.chatReplyImageView;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        TextView sentTime = (TextView) ViewFinder.findChildViewById(inflated, R.id.chatSentTimeTextView);
        if (sentTime == null) {
            int missingId = R.id.chatSentTimeTextView;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        EmojiTextView replyText = (EmojiTextView) ViewFinder.findChildViewById(inflated, R.id.chatTextReplyTextView);
        if (replyText == null) {
            int missingId = R.id.chatTextReplyTextView;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        EmojiTextView text = (EmojiTextView) ViewFinder.findChildViewById(inflated, R.id.chatTextTextView);
        if (text == null) {
            int missingId = R.id.chatTextTextView;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        TextView whoseReply = (TextView) ViewFinder.findChildViewById(inflated, R.id.chatTextWhoseReplyTextView);
        if (whoseReply == null) {
            int missingId = R.id.chatTextWhoseReplyTextView;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(inflated, R.id.layout);
        if (contentLayout == null) {
            int missingId = R.id.layout;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        ViewReactionsView reactions = (ViewReactionsView) ViewFinder.findChildViewById(inflated, R.id.reactionsView);
        if (reactions == null) {
            int missingId = R.id.reactionsView;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        LinearLayout repliedLayout = (LinearLayout) ViewFinder.findChildViewById(inflated, R.id.repliedLayout);
        if (repliedLayout == null) {
            int missingId = R.id.repliedLayout;
            String resName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // The root cast comes after all eleven child checks, so a wrong root type surfaces only
        // once every child has been found.
        LinearLayout root = (LinearLayout) inflated;
        return new ChatIncomingItemLightBinding(root, replyImage, sentTime, replyText, text, whoseReply, reactions, repliedLayout);
    }
}
