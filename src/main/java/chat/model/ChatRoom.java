package chat.model;

/**
 * The room sent when creating one: only its name and description.
 */
public final class ChatRoom {
    private final String name;
    private final String description;

    public ChatRoom(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }
}
