/*
 * Mutable entity grouping five lists of ChatRoom entries, plus a time and an id, that can be sent
 * through an Android Parcel. The no-argument constructor goes through the mask constructor, so an
 * instance starts with every list null, time 0 and id empty. writeToParcel and
 * ParcelCreator.createFromParcel share one layout. Each list in turn is written as a presence
 * flag, a size and its rooms, which ChatRoom writes itself, followed by time and id. Any change to
 * one side must be made to the other.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.model4.BaseEntity;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class RoomCatalog extends BaseEntity {
    private List<ChatRoom> gameRooms;
    private String id;
    private List<ChatRoom> officialRooms;
    private List<ChatRoom> ownRooms;
    private List<ChatRoom> recentRooms;
    private long time;
    private List<ChatRoom> whatsHotRooms;

    /**
     * Mask 127 is 1+2+4+8+16+32+64, all seven bits, so every passed value is replaced: the five
     * lists become null, time 0 and id an empty string.
     */
    public RoomCatalog() {
        this(null, null, null, null, null, 0L, null, 127, null);
    }

    /**
     * Keeps the list references as given, so later changes to a caller's list show up in this
     * catalog.
     */
    public RoomCatalog(List<ChatRoom> whatsHotRooms, List<ChatRoom> ownRooms, List<ChatRoom> recentRooms, List<ChatRoom> officialRooms, List<ChatRoom> gameRooms, long time, String id) {
        this.whatsHotRooms = whatsHotRooms;
        this.ownRooms = ownRooms;
        this.recentRooms = recentRooms;
        this.officialRooms = officialRooms;
        this.gameRooms = gameRooms;
        this.time = time;
        this.id = id;
    }

    public final List<ChatRoom> getWhatsHotRooms() {
        return this.whatsHotRooms;
    }

    public final void setWhatsHotRooms(List<ChatRoom> whatsHotRooms) {
        this.whatsHotRooms = whatsHotRooms;
    }

    public final List<ChatRoom> getOwnRooms() {
        return this.ownRooms;
    }

    public final void setOwnRooms(List<ChatRoom> ownRooms) {
        this.ownRooms = ownRooms;
    }

    public final List<ChatRoom> getRecentRooms() {
        return this.recentRooms;
    }

    public final void setRecentRooms(List<ChatRoom> recentRooms) {
        this.recentRooms = recentRooms;
    }

    public final List<ChatRoom> getOfficialRooms() {
        return this.officialRooms;
    }

    public final void setOfficialRooms(List<ChatRoom> officialRooms) {
        this.officialRooms = officialRooms;
    }

    public final List<ChatRoom> getGameRooms() {
        return this.gameRooms;
    }

    public final void setGameRooms(List<ChatRoom> gameRooms) {
        this.gameRooms = gameRooms;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    // Bits set in mask replace the matching argument with its default value.
    public RoomCatalog(List whatsHotRooms, List ownRooms, List recentRooms, List officialRooms, List gameRooms, long time, String id, int mask, DefaultConstructorMarker marker) {
        // Bit 1 clears whatsHotRooms, 2 ownRooms, 4 recentRooms, 8 officialRooms and 16 gameRooms;
        // 32 resets time to 0 and 64 sets id to an empty string. Mask 6, for example, nulls only
        // ownRooms and recentRooms.
        this((mask & 1) != 0 ? null : whatsHotRooms, (mask & 2) != 0 ? null : ownRooms, (mask & 4) != 0 ? null : recentRooms, (mask & 8) != 0 ? null : officialRooms, (mask & 16) != 0 ? null : gameRooms, (mask & 32) != 0 ? 0 : time, (mask & 64) != 0 ? "" : id);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        List<ChatRoom> whatsHotRooms = this.whatsHotRooms;
        // Writing 0 for null, but 1 followed by a size for a list, keeps a null list apart from an
        // empty one, which is written as 1 then 0.
        if (whatsHotRooms == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(whatsHotRooms.size());
            for (ChatRoom room : whatsHotRooms) {
                // Each room writes its own fields inline, so the reader must use ChatRoom.CREATOR
                // to consume exactly what was written here.
                room.writeToParcel(parcel, flags);
            }
        }
        List<ChatRoom> ownRooms = this.ownRooms;
        if (ownRooms == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(ownRooms.size());
            for (ChatRoom room : ownRooms) {
                room.writeToParcel(parcel, flags);
            }
        }
        List<ChatRoom> recentRooms = this.recentRooms;
        if (recentRooms == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(recentRooms.size());
            for (ChatRoom room : recentRooms) {
                room.writeToParcel(parcel, flags);
            }
        }
        List<ChatRoom> officialRooms = this.officialRooms;
        if (officialRooms == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(officialRooms.size());
            for (ChatRoom room : officialRooms) {
                room.writeToParcel(parcel, flags);
            }
        }
        List<ChatRoom> gameRooms = this.gameRooms;
        if (gameRooms == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(gameRooms.size());
            for (ChatRoom room : gameRooms) {
                room.writeToParcel(parcel, flags);
            }
        }
        // time and id come after all five lists, so they are read last.
        parcel.writeLong(this.time);
        parcel.writeString(this.id);
    }

    public static final class ParcelCreator implements Parcelable.Creator<RoomCatalog> {
        /**
         * Reads the five lists in the order writeToParcel wrote them, then time and id, and hands
         * all seven to the full constructor.
         */
        public RoomCatalog createFromParcel(Parcel parcel) {
            ArrayList whatsHotRooms;
            ArrayList ownRooms;
            ArrayList recentRooms;
            ArrayList officialRooms;
            ArrayList gameRooms;
            if (parcel.readInt() == 0) {
                whatsHotRooms = null;
            } else {
                int count = parcel.readInt();
                // Sizing the ArrayList from the count avoids regrowth; a negative count would make
                // this constructor throw IllegalArgumentException before any room is read.
                whatsHotRooms = new ArrayList(count);
                // With count 3 this runs for i = 0, 1, 2 and consumes three rooms from the parcel;
                // count 0 yields an empty, non-null list.
                for (int i = 0; i != count; i++) {
                    whatsHotRooms.add(ChatRoom.CREATOR.createFromParcel(parcel));
                }
            }
            if (parcel.readInt() == 0) {
                ownRooms = null;
            } else {
                int count = parcel.readInt();
                ownRooms = new ArrayList(count);
                for (int i = 0; i != count; i++) {
                    ownRooms.add(ChatRoom.CREATOR.createFromParcel(parcel));
                }
            }
            if (parcel.readInt() == 0) {
                recentRooms = null;
            } else {
                int count = parcel.readInt();
                recentRooms = new ArrayList(count);
                for (int i = 0; i != count; i++) {
                    recentRooms.add(ChatRoom.CREATOR.createFromParcel(parcel));
                }
            }
            if (parcel.readInt() == 0) {
                officialRooms = null;
            } else {
                int count = parcel.readInt();
                officialRooms = new ArrayList(count);
                for (int i = 0; i != count; i++) {
                    officialRooms.add(ChatRoom.CREATOR.createFromParcel(parcel));
                }
            }
            // The test is inverted compared with the other four lists but means the same thing: a
            // nonzero flag means a list follows.
            if (parcel.readInt() != 0) {
                int count = parcel.readInt();
                gameRooms = new ArrayList(count);
                for (int i = 0; i != count; i++) {
                    gameRooms.add(ChatRoom.CREATOR.createFromParcel(parcel));
                }
            } else {
                gameRooms = null;
            }
            long time = parcel.readLong();
            String id = parcel.readString();
            // Lists come back as ArrayLists, whatever List type was written.
            return new RoomCatalog(whatsHotRooms, ownRooms, recentRooms, officialRooms, gameRooms, time, id);
        }

        public RoomCatalog[] newArray(int size) {
            return new RoomCatalog[size];
        }
    }

    /**
     * Android looks up this static CREATOR field to rebuild RoomCatalog instances from a Parcel.
     */
    public static final Parcelable.Creator<RoomCatalog> CREATOR = new ParcelCreator();
}
