/*
 * Adds a mentions list to ApiResponse, with a getter only.
 */
package app.mention;

import app.remote.ApiResponse;
import java.util.List;

/**
 * Reply of users/mentions.
 */
public final class MentionsResponse extends ApiResponse {
    private List<Mention> mentions;

    /**
     * May return null.
     */
    public final List<Mention> getMentions() {
        return this.mentions;
    }
}
