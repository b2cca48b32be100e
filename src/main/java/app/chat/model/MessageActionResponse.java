/*
 * Extends ApiResponse with an action string and a ChatMessage, the message having both a getter
 * and a setter.
 */
package app.chat.model;

import app.model3.ChatMessage;
import app.remote.ApiResponse;

public final class MessageActionResponse extends ApiResponse {
    private ChatMessage message_new;

    private final String action;

    /**
     * Sets action to an empty string, so a freshly built instance returns "" rather than null from
     * getAction.
     */
    public MessageActionResponse() {
        this.action = "";
    }

    public final String getAction() {
        return this.action;
    }

    public final ChatMessage getMessage_new() {
        return this.message_new;
    }

    public final void setMessage_new(ChatMessage chatMessage) {
        this.message_new = chatMessage;
    }
}
