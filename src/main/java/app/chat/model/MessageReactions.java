package app.chat.model;

import java.util.List;

import app.remote.ApiResponse;

import com.torbenex.live.features.chat.view.reactions.user.internal.UserReactionItem;

/**
 * Reply of chat_rooms/{id}/message_reactions: who reacted to a message, and how.
 */
public final class MessageReactions extends ApiResponse {
    private List<UserReactionItem> reactions;

    public final List<UserReactionItem> getReactions() {
        return this.reactions;
    }
}
