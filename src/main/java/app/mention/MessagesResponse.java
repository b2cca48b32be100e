/*
 * Adds the list of recent conversations to ApiResponse, exposed only through its getter.
 */
package app.mention;

import app.model3.RecentMessage;
import app.remote.ApiResponse;
import java.util.List;

/**
 * Reply of friendship/recent_activity: the recent conversations.
 */
public final class MessagesResponse extends ApiResponse {
    private List<RecentMessage> messages;

    /**
     * Null when the reply carried no such list.
     */
    public final List<RecentMessage> getMessages() {
        return this.messages;
    }
}
