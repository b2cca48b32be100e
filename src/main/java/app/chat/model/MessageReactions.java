package app.chat.model;

import app.remote.ApiResponse;

import com.torbenex.live.features.chat.view.reactions.user.internal.UserReactionItem;

import java.util.List;

/**
 * Response of chat_rooms/{id}/message_reactions: who reacted to one message, and how.
 */
public final class MessageReactions extends ApiResponse {

    private List<UserReactionItem> reactions;

    public final List<UserReactionItem> getReactions() {
        return this.reactions;
    }

    public final void setReactions(List<UserReactionItem> reactions) {
        this.reactions = reactions;
    }
}
