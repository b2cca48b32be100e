package app.mention;

import app.model3.Message2;
import app.remote.ApiResponse;
import java.util.List;

/**
 * Reply of GET emails: a page of emails, or one email when a single one is read.
 */
public final class EmailsResponse extends ApiResponse {
    private List<Message2> emails;
    private Message2 email;

    public final List<Message2> getEmails() {
        return this.emails;
    }

    public final Message2 getEmail() {
        return this.email;
    }
}
