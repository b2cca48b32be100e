/*
 * Binds the round-cards row, whose layout's top-level view is itself the RoundCardsView, so no
 * child lookup is needed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenex.live.R;
import com.torbenex.live.features.chat.view.gamebridge.RoundCardsView;

public final class ChatBotRoundCardsBinding implements ViewBinding {
    public final RoundCardsView root;

    public final RoundCardsView cards;

    public ChatBotRoundCardsBinding(RoundCardsView root, RoundCardsView cards) {
        this.root = root;
        this.cards = cards;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ChatBotRoundCardsBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        View inflated = inflater.inflate(R.layout.layout_chat_bot_round_cards, parent, false);
        // Guards the inflated view before the cast; the exception message names the root rather
        // than a child ID.
        if (inflated == null) {
            throw new NullPointerException("rootView");
        }
        RoundCardsView cards = (RoundCardsView) inflated;
        // root and cards receive the same instance, so either field reaches the one view.
        return new ChatBotRoundCardsBinding(cards, cards);
    }
}
