/*
 * Holds a single message string, which may be null.
 */
package models;

public final class MessageResponse {
    private final String message;

    public MessageResponse(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }
}
