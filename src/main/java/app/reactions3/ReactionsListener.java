/*
 * Forwards reaction clicks to the view's reactionClickListener, which is read on each click, so a
 * listener set later still receives them. When no listener is set, a click is dropped.
 */
package app.reactions3;

import com.torbenex.live.features.chat.view.reactions.view.ViewReactionsView;

import reaction.ReactionClickListener;

public final class ReactionsListener implements ReactionClickListener {

    public final ViewReactionsView view;

    
    public ReactionsListener(ViewReactionsView view) {
        this.view = view;
    }

    
    @Override
    public final void onReactionClick(String type) {
        ReactionClickListener listener = view.reactionClickListener;
        if(listener != null) {
            listener.onReactionClick(type);
        }
    }
}
