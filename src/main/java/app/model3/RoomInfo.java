/*
 * Mutable holder for one room's details: its ChatRoom, an owner string, a role string and a list
 * of moderator statuses.
 */
package app.model3;

import java.util.List;

public final class RoomInfo {
    private List<ModeratorStatus> moderators;
    private ChatRoom rome;
    /**
     * owner and role start as empty strings, while moderators and rome stay null until their
     * setters run.
     */
    private String owner = "";
    private String role = "";

    public final String getOwner() {
        return this.owner;
    }

    public final List<ModeratorStatus> getModerators() {
        return this.moderators;
    }

    public final void setModerators(List<ModeratorStatus> moderators) {
        this.moderators = moderators;
    }

    public final void setOwner(String owner) {
        this.owner = owner;
    }

    public final String getRole() {
        return this.role;
    }

    public final void setRole(String role) {
        this.role = role;
    }

    public final ChatRoom getRome() {
        return this.rome;
    }

    public final void setRome(ChatRoom rome) {
        this.rome = rome;
    }
}
