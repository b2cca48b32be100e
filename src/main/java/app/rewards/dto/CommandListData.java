/*
 * Response body holding the "commands" array as Snippet items, matched by field name.
 */
package app.rewards.dto;

import java.util.List;

import app.model3.Snippet;
import app.remote.ApiResponse;

public final class CommandListData extends ApiResponse {
    private List<Snippet> commands;

    public final List<Snippet> getCommands() {
        return this.commands;
    }
}
