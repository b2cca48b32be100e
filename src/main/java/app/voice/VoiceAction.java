/*
 * Closed set of commands that the voice view model handles for recording and playing voice
 * messages in a chat. Commands that carry data are value classes whose equals, hashCode and
 * toString use their fields, so two commands with the same fields compare equal. Pause and
 * StopPlayback carry nothing and are shared single instances compared by identity.
 */
package app.voice;

import app.animation.ArgumentChecks;

import app.misc.StringUtils;

import app.model3.ChatMessage;

import app.text.TextBuilder;

import hl.Intrinsics;

public abstract class VoiceAction {

    /**
     * Command to end voice activity for a room. The view model resets playback listeners, drops
     * the room's stored entries, stops recording and playback, and deletes the recording.
     */
    public static final class EndAll extends VoiceAction {
        public final String roomId;
        /**
         * This is true for every instance, yet it still takes part in equals, hashCode and the
         * text form.
         */
        public final boolean deleteRecord = true;

        public EndAll(String roomId) {
            super();
            Intrinsics.f(roomId, "roomId");
            this.roomId = roomId;
        }

        public final String toString() {
            // The text label differs from the class name (EndAllVoiceActions), so search logs for
            // that label rather than EndAll.
            StringBuilder builder = TextBuilder.newBuilder("EndAllVoiceActions(roomId=");
            builder.append(this.roomId);
            builder.append(", deleteRecord=");
            return ArgumentChecks.appendBooleanAndChar(builder, this.deleteRecord, ')');
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EndAll)) {
                return false;
            }
            EndAll endAll = (EndAll) obj;
            return Intrinsics.areEqual(this.roomId, endAll.roomId) && this.deleteRecord == endAll.deleteRecord;
        }

        public final int hashCode() {
            // Example: for roomId "r1" the hash is 3583 * 31 + 1 = 111074, because "r1".hashCode()
            // is 3583 and deleteRecord is true.
            return (this.roomId.hashCode() * 31) + (this.deleteRecord ? 1 : 0);
        }
    }

    public static final class EndRecording extends VoiceAction {
        /**
         * When true, the view model deletes the recording instead of offering it for sending.
         */
        public final boolean cancelled;

        public EndRecording(boolean cancelled) {
            this.cancelled = cancelled;
        }

        public final String toString() {
            StringBuilder builder = TextBuilder.newBuilder("EndRecordingVoiceMessage(isCancelled=");
            return ArgumentChecks.appendBooleanAndChar(builder, this.cancelled, ')');
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EndRecording)) {
                return false;
            }
            return this.cancelled == ((EndRecording) obj).cancelled;
        }

        public final int hashCode() {
            // The result is 1 for a cancelled recording and 0 otherwise.
            int value = this.cancelled ? 1 : 0;
            return value != 0 ? 1 : value;
        }
    }

    public static final class MovePlayback extends VoiceAction {
        public final String id;
        /**
         * Playback position that the view model passes unchanged to MediaPlayer.seekTo, which
         * takes milliseconds.
         */
        public final int pickPoint;
        public final String roomId;

        public MovePlayback(String id, int pickPoint, String roomId) {
            super();
            Intrinsics.f(id, "id");
            Intrinsics.f(roomId, "roomId");
            this.id = id;
            this.roomId = roomId;
            this.pickPoint = pickPoint;
        }

        public final int hashCode() {
            // The hash mixes id, roomId and pickPoint, the same three fields equals compares, so
            // equal commands hash alike.
            return this.pickPoint + TextBuilder.hashStep(this.roomId, this.id.hashCode() * 31, 31);
        }

        public final String toString() {
            StringBuilder builder = TextBuilder.newBuilder("MovePlaybackTo(id=");
            builder.append(this.id);
            builder.append(", roomId=");
            builder.append(this.roomId);
            builder.append(", pickPoint=");
            return StringUtils.appendIntAndChar(builder, this.pickPoint, ')');
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MovePlayback)) {
                return false;
            }
            MovePlayback movePlayback = (MovePlayback) obj;
            return Intrinsics.areEqual(this.id, movePlayback.id) && Intrinsics.areEqual(this.roomId, movePlayback.roomId) && this.pickPoint == movePlayback.pickPoint;
        }
    }

    public static final class PlayOrPause extends VoiceAction {
        /**
         * Message whose voice clip is toggled. Equality and hash come from the message itself.
         */
        public final ChatMessage message;

        public PlayOrPause(ChatMessage message) {
            super();
            Intrinsics.f(message, "message");
            this.message = message;
        }

        public final String toString() {
            StringBuilder builder = TextBuilder.newBuilder("PlayOrPauseVoicePlayback(message=");
            builder.append(this.message);
            builder.append(')');
            return builder.toString();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PlayOrPause)) {
                return false;
            }
            return Intrinsics.areEqual(this.message, ((PlayOrPause) obj).message);
        }

        public final int hashCode() {
            return this.message.hashCode();
        }
    }

    public static final class Pause extends VoiceAction {
        /**
         * Stateless command with one shared instance. With no equals override it compares by
         * identity, so callers must use INSTANCE.
         */
        public static final Pause INSTANCE = new Pause();
    }

    public static final class StartRecording extends VoiceAction {
        /**
         * Room the new recording belongs to, passed as-is to the recording helper.
         */
        public final String roomId;

        public StartRecording(String roomId) {
            super();
            Intrinsics.f(roomId, "roomId");
            this.roomId = roomId;
        }

        public final String toString() {
            StringBuilder builder = TextBuilder.newBuilder("StartRecordingVoiceMessage(roomId=");
            return StringUtils.appendStringAndChar(builder, this.roomId, ')');
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StartRecording)) {
                return false;
            }
            return Intrinsics.areEqual(this.roomId, ((StartRecording) obj).roomId);
        }

        public final int hashCode() {
            return this.roomId.hashCode();
        }
    }

    public static final class StopPlayback extends VoiceAction {
        /**
         * Shared stateless instance that, like Pause, compares by identity.
         */
        public static final StopPlayback INSTANCE = new StopPlayback();
    }
}
