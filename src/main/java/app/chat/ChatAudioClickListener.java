/*
 * One click listener class is reused for several views: the constructor's int chooses the
 * behaviour, and the three Object fields hold the collaborators for that case. Cases 0 to 2 serve
 * incoming, outgoing and generic audio items; each passes the bound message to a ChatEventListener
 * and then resets the item's root view. Any other value treats the fields as a poll view holder, a
 * post and a poll option, and reports the option to the holder's listener.
 */
package app.chat;

import android.view.View;

import app.feed.Post;
import app.feed.PollOption;
import app.feed.viewholder.PollViewHolder;
import app.ui.binding.AudioItemBinding;
import app.ui.binding.IncomingAudioItemBinding;
import app.ui.binding.OutgoingAudioItemBinding;
import app.util.ViewUtils;

/**
 * Click listener selected by {@code action}:
 *   0..2 — audio items: passes the message to the listener and resets the item's root view
 *   otherwise — poll option: forwards the story and option to the poll listener
 */
public final class ChatAudioClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. The casts of listener, owner and bind in that branch must
     * match the types passed to the constructor, or a ClassCastException follows.
     */
    public final int action;
    public final Object listener;
    public final Object owner;
    public final Object bind;

    public ChatAudioClickListener(Object dialogFragment, Object obj, Object obj2, int i) {
        this.action = i;
        this.listener = dialogFragment;
        this.owner = obj;
        this.bind = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChatEventListener chatEventListener = (ChatEventListener) this.listener;
                ChatMessageBinder chatMessage = (ChatMessageBinder) this.owner;
                IncomingAudioItemBinding incomingAudioItemBinding = (IncomingAudioItemBinding) this.bind;
                // Cases 0 to 2 run the same two steps; only the binding type differs, and with it
                // the field that holds the root view.
                chatEventListener.onMessageReceived(chatMessage.message);
                ViewUtils.resetView(incomingAudioItemBinding.rootContainer);
                break;

            case 1:
                ChatEventListener chatEventListener2 = (ChatEventListener) this.listener;
                ChatMessageBinder chatMessage2 = (ChatMessageBinder) this.owner;
                OutgoingAudioItemBinding outgoingAudioItemBinding = (OutgoingAudioItemBinding) this.bind;
                chatEventListener2.onMessageReceived(chatMessage2.message);
                ViewUtils.resetView(outgoingAudioItemBinding.rootContainer);
                break;

            case 2:
                ChatEventListener chatEventListener3 = (ChatEventListener) this.listener;
                ChatMessageBinder chatMessage3 = (ChatMessageBinder) this.owner;
                AudioItemBinding incomingAudioHolder = (AudioItemBinding) this.bind;
                chatEventListener3.onMessageReceived(chatMessage3.message);
                ViewUtils.resetView(incomingAudioHolder.root);
                break;

            default:
                final PollViewHolder pollViewHolder = (PollViewHolder) this.listener;
                Post post = (Post) this.owner;
                PollOption pollOption = (PollOption) this.bind;
                pollViewHolder.listener.onReactionCleared(post, pollOption);
                break;
        }
    }
}
