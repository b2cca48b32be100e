/*
 * Extends ApiResponse with six separate ChatRoom lists, one per room category, each with its own
 * getter and setter. Gson's SerializedName ties five of the fields to JSON keys that differ from
 * the Java names. A list whose key is absent from the reply stays null, so callers must check each
 * getter's result before use.
 */
package app.chat.model;

import java.util.List;

import app.model3.ChatRoom;
import app.remote.ApiResponse;

import com.google.gson.annotations.SerializedName;

public final class RoomListResponse extends ApiResponse {
    @SerializedName("own_rooms")
    private List<ChatRoom> ownRooms;

    @SerializedName("recent")
    private List<ChatRoom> recentRooms;

    @SerializedName("official")
    private List<ChatRoom> officialRooms;

    /**
     * The JSON key random fills whatsHotRooms, even though the two names differ.
     */
    @SerializedName("random")
    private List<ChatRoom> whatsHotRooms;

    @SerializedName("game")
    private List<ChatRoom> gameRooms;

    /**
     * This field has no SerializedName, so under Gson's default naming its key is the field name
     * all.
     */
    private List<ChatRoom> all;

    public final List<ChatRoom> getOwnRooms() {
        return this.ownRooms;
    }

    public final List<ChatRoom> getRecentRooms() {
        return this.recentRooms;
    }

    public final List<ChatRoom> getOfficialRooms() {
        return this.officialRooms;
    }

    public final List<ChatRoom> getWhatsHotRooms() {
        return this.whatsHotRooms;
    }

    public final List<ChatRoom> getGameRooms() {
        return this.gameRooms;
    }

    public final List<ChatRoom> getAll() {
        return this.all;
    }

    public final void setOwnRooms(List<ChatRoom> list) {
        this.ownRooms = list;
    }

    public final void setRecentRooms(List<ChatRoom> list) {
        this.recentRooms = list;
    }

    public final void setOfficialRooms(List<ChatRoom> list) {
        this.officialRooms = list;
    }

    public final void setWhatsHotRooms(List<ChatRoom> list) {
        this.whatsHotRooms = list;
    }

    public final void setGameRooms(List<ChatRoom> list) {
        this.gameRooms = list;
    }

    public final void setAll(List<ChatRoom> list) {
        this.all = list;
    }
}
