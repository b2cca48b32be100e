/*
 * Relays a reaction click from the edit reactions view to the listener currently set on that view.
 * The listener is read at click time, so replacing it later takes effect, and with no listener set
 * the click is dropped.
 */
package bralenor;

import com.torbenex.live.features.chat.view.reactions.edit.EditReactionsView;

import kotlin.jvm.internal.Intrinsics;

import reaction.ReactionClickListener;

public final class EditReactionsCallback implements ReactionClickListener {
    public final EditReactionsView view;

    @Override // reactions.ReactionClickListener
    public final void onReactionClick(String type) {
        // A null type fails here before the listener is looked up.
        Intrinsics.checkNotNullParameter(type, "type");
        ReactionClickListener reactionClickListener = this.view.reactionListener;
        if (reactionClickListener != null) {
            reactionClickListener.onReactionClick(type);
        }
    }

    public EditReactionsCallback(EditReactionsView editReactionsView) {
        this.view = editReactionsView;
    }
}
