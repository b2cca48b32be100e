/*
 * Single-method callback interface that hands a ChatMessage to its implementer.
 */
package app.reaction;

import app.model3.ChatMessage;

public interface ReactionListener {
    void onReactionSelected(ChatMessage reaction);
}
