/*
 * One-off UI events that the voice view model emits: a finished recording ready to send, or a
 * failure during playback or recording. Both are value classes whose equality, hash and text form
 * come from their single field.
 */
package app.voice;

import app.error.SmartError;

import app.media.MultiPickerAudioType;

import app.mvi.UiEvent;

import app.text.TextBuilder;

import hl.Intrinsics;

public abstract class VoiceEvent implements UiEvent {

    public static final class FileReadyToSend extends VoiceEvent {
        /**
         * Recorded audio, which the view model offers only when its duration is above 1000.
         */
        public final MultiPickerAudioType multiPickerAudioType;

        public FileReadyToSend(MultiPickerAudioType multiPickerAudio) {
            this.multiPickerAudioType = multiPickerAudio;
        }

        public final String toString() {
            StringBuilder builder = TextBuilder.newBuilder("FileReadyToSend(multiPickerAudioType=");
            builder.append(this.multiPickerAudioType);
            builder.append(')');
            return builder.toString();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FileReadyToSend)) {
                return false;
            }
            return Intrinsics.areEqual(this.multiPickerAudioType, ((FileReadyToSend) obj).multiPickerAudioType);
        }

        public final int hashCode() {
            // hashCode dereferences the field, so it needs a non-null value, and the constructor
            // does not check for one.
            return this.multiPickerAudioType.hashCode();
        }
    }

    public static final class PlaybackOrRecordingFailure extends VoiceEvent {
        /**
         * Error that the view model builds from a caught Throwable's message.
         */
        public final SmartError failure;

        public PlaybackOrRecordingFailure(SmartError smartError) {
            this.failure = smartError;
        }

        public final String toString() {
            StringBuilder builder = TextBuilder.newBuilder("VoicePlaybackOrRecordingFailure(failure=");
            builder.append(this.failure);
            builder.append(')');
            return builder.toString();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PlaybackOrRecordingFailure)) {
                return false;
            }
            return Intrinsics.areEqual(this.failure, ((PlaybackOrRecordingFailure) obj).failure);
        }

        public final int hashCode() {
            // Like FileReadyToSend, this hash needs a non-null field.
            return this.failure.hashCode();
        }
    }
}
