/*
 * Two event types, one for a chat room added to favorites and one for a room removed from them.
 * Each carries the room and has value semantics. Two events are equal when they are the same
 * subtype holding equal rooms; the hash comes from the room, and toString is readable.
 */
package app.di;

import app.model3.ChatRoom;

import kotlin.jvm.internal.Intrinsics;

public abstract class RoomFavoriteEvent {

    public static final class RoomAddedAsFavorite extends RoomFavoriteEvent {
        public final ChatRoom room;

        public RoomAddedAsFavorite(ChatRoom chatRoom) {
            this.room = chatRoom;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("RoomAddedAsFavorite(room=");
            builder.append(this.room);
            builder.append(')');
            return builder.toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                // Intrinsics.areEqual treats two null rooms as equal. The per-subtype instanceof
                // check means an added event never equals a removed event, even for the same room.
                return (obj instanceof RoomAddedAsFavorite) && Intrinsics.areEqual(this.room, ((RoomAddedAsFavorite) obj).room);
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Equal events get equal hashes because both derive from the room. A null room makes
            // this throw NullPointerException.
            return this.room.hashCode();
        }
    }

    public static final class RoomRemovedFromFavorite extends RoomFavoriteEvent {
        public final ChatRoom room;

        public RoomRemovedFromFavorite(ChatRoom chatRoom) {
            this.room = chatRoom;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("RoomRemovedFromFavorite(room=");
            builder.append(this.room);
            builder.append(')');
            return builder.toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                // This check mirrors RoomAddedAsFavorite.equals, so the same null and
                // cross-subtype rules hold for removals.
                return (obj instanceof RoomRemovedFromFavorite) && Intrinsics.areEqual(this.room, ((RoomRemovedFromFavorite) obj).room);
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.room.hashCode();
        }
    }

}
