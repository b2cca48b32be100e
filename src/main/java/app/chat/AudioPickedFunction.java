/*
 * Callback for voice events from the recorder. A finished recording is read from disk,
 * base64-encoded into an audio/mpeg data URI, stored on the fragment and sent through sendMessage
 * with empty text. A playback or recording failure is shown as an error toast instead. Other event
 * types are ignored, and every path that does not throw returns Unit.
 */
package app.chat;

import android.net.Uri;
import android.util.Base64;

import app.text.TextBuilder;
import app.voice.VoiceEvent;
import java.io.File;
import java.io.FileInputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles voice events:
 *   FileReadyToSend → reads the recorded file, stores it as a base64 audio data URI and sends it
 *   PlaybackOrRecordingFailure → shows the error
 */
public final class AudioPickedFunction extends Lambda implements Function1 {

    public final ChatFragment fragment;

    public AudioPickedFunction(ChatFragment chatFragment) {
        super(1);
        this.fragment = chatFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            VoiceEvent voiceEvent = (VoiceEvent) obj;
            if (voiceEvent instanceof VoiceEvent.FileReadyToSend) {
                VoiceEvent.FileReadyToSend fileReadyToSend = (VoiceEvent.FileReadyToSend) voiceEvent;
                // The recorded file's path string is used twice: as a Uri stored on the fragment,
                // and below as the path of the file to read.
                String uri = fileReadyToSend.multiPickerAudioType.file.toString();
                this.fragment.cameraUri = Uri.parse(uri);
                ChatFragment chatFragment = this.fragment;
                chatFragment.lastActionTime = fileReadyToSend.multiPickerAudioType.duration;
                StringBuilder builder = TextBuilder.create("data:audio/mpeg;base64,");
                String encoded;
                try {
                    File file = new File(uri);
                    FileInputStream fileInputStream = new FileInputStream(file);
                    // The buffer is sized from the file length cast to int, so the whole recording
                    // is held in memory at once.
                    byte[] bArr = new byte[(int) file.length()];
                    fileInputStream.read(bArr);
                    fileInputStream.close();
                    encoded = Base64.encodeToString(bArr, 0);
                } catch (Exception e) {
                    throw e;
                }
                // The data URI is stored in lastRoomId before sendMessage runs, so it is already
                // set when the empty-text send happens.
                chatFragment.lastRoomId = builder.append(encoded).toString();
                this.fragment.sendMessage("");
            } else if (voiceEvent instanceof VoiceEvent.PlaybackOrRecordingFailure) {
                ChatFragment.showErrorToast(this.fragment, ((VoiceEvent.PlaybackOrRecordingFailure) voiceEvent).failure);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves invoke unchanged through rethrow, because
            // Function1.invoke cannot declare checked exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from invoke() without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
