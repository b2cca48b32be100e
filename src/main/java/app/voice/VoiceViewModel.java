/*
 * Mavericks view model that turns voice commands into calls on a shared media playback helper and
 * emits one-off events for the screen. handle is the single entry point: it picks a branch by the
 * command's class and works directly on the helper's player, recorder, timers and playback state
 * store. Failures and finished recordings are reported through mutableState.offer, and play/pause
 * toggling is handed to a separate launcher that receives this view model. Several branches reset
 * the helper's mediaPlayer, playbackTimer, playingId or recordingTimer, so ending one activity
 * clears state that the other branches read.
 */
package app.voice;

import android.media.MediaPlayer;

import app.counter.CountUpTimer;

import download.DownloadService;

import app.error.SmartError;

import app.media.MediaPlaybackHelper;

import app.media.MultiPickerAudioType;

import app.media.PlaybackStateStore;

import app.setup.ViewModelFactoryDelegate;

import app.voice.VoiceAction.EndAll;

import app.voice.VoiceAction.EndRecording;

import app.voice.VoiceAction.MovePlayback;

import app.voice.VoiceAction.Pause;

import app.voice.VoiceAction.PlayOrPause;

import app.voice.VoiceAction.StartRecording;

import app.voice.VoiceAction.StopPlayback;

import app.voice.VoiceEvent.FileReadyToSend;

import app.voice.VoiceEvent.PlaybackOrRecordingFailure;

import com.airbnb.mvrx.MavericksViewModelFactory;

import com.airbnb.mvrx.ViewModelContext;

import kotlin.jvm.internal.DefaultConstructorMarker;

import hl.Intrinsics;


import java.util.Iterator;

import java.util.LinkedHashMap;

import java.util.Map;

import java.util.Set;


import viewmodel.BaseStateViewModel;

public final class VoiceViewModel extends BaseStateViewModel<MessageComposerViewState, VoiceAction, VoiceEvent> {
    public static final int STABILITY;
    public final MediaPlaybackHelper mediaPlaybackHelper;
    public final DownloadService downloadService;

    public static final class Factory implements MavericksViewModelFactory<VoiceViewModel, MessageComposerViewState> {
        /**
         * Delegate that does the actual creation and initial-state lookup, while this factory only
         * forwards to it.
         */
        public final ViewModelFactoryDelegate<VoiceViewModel, MessageComposerViewState> viewModelFactory = new ViewModelFactoryDelegate<>(VoiceViewModel.class);

        public Factory(DefaultConstructorMarker marker) {
        }

        public VoiceViewModel create(ViewModelContext viewModelContext, MessageComposerViewState messageComposerViewState) {
            Intrinsics.f(viewModelContext, "viewModelContext");
            Intrinsics.f(messageComposerViewState, "state");
            return this.viewModelFactory.create(viewModelContext, messageComposerViewState);
        }

        public MessageComposerViewState initialState(ViewModelContext viewModelContext) {
            Intrinsics.f(viewModelContext, "viewModelContext");
            return this.viewModelFactory.initialState(viewModelContext);
        }
    }

    static {
        STABILITY = 0;
        new Factory(null);
    }

    public VoiceViewModel(MessageComposerViewState messageComposerViewState, MediaPlaybackHelper mediaPlaybackHelper, DownloadService downloadService) {
        super(messageComposerViewState);
        Intrinsics.f(messageComposerViewState, "initialState");
        Intrinsics.f(mediaPlaybackHelper, "mediaPlaybackHelper");
        Intrinsics.f(downloadService, "downloadService");
        this.mediaPlaybackHelper = mediaPlaybackHelper;
        this.downloadService = downloadService;
    }

    /** handle(action), under the names the chat screen's Java listeners call. */
    public final void dispatch(VoiceAction voiceAction) {
        handle(voiceAction);
    }

    public final void post(VoiceAction voiceAction) {
        handle(voiceAction);
    }

    public final void onAction(VoiceAction voiceAction) {
        handle(voiceAction);
    }

    /**
     * Branches are tested in order with instanceof, and an action of any other class is ignored
     * without error.
     */
    public final void handle(VoiceAction voiceAction) {
        Intrinsics.f(voiceAction, "action");
        if (voiceAction instanceof StartRecording) {
            // Any Throwable from starting the recorder, errors included, is logged and turned into
            // a failure event instead of propagating.
            try {
                this.mediaPlaybackHelper.startRecording(((StartRecording) voiceAction).roomId);
            } catch (Throwable th) {
                th.printStackTrace();
                this.mutableState.offer(new PlaybackOrRecordingFailure(new SmartError(th.getMessage(), null, null, 6)));
            }
        } else if (voiceAction instanceof EndRecording) {
            EndRecording endRecording = (EndRecording) voiceAction;
            boolean cancelled = endRecording.cancelled;
            MediaPlaybackHelper helper = this.mediaPlaybackHelper;
            // Ending a recording first stops any playback, whether or not the recording is kept:
            // the player is stopped, its timer is cancelled and playingId is cleared.
            MediaPlayer mediaPlayer = helper.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            CountUpTimer countUpTimer = helper.playbackTimer;
            if (countUpTimer != null) {
                countUpTimer.cancel();
            }
            helper.playbackTimer = null;
            helper.playingId = null;
            // A cancelled recording is deleted and no event is emitted.
            if (cancelled) {
                this.mediaPlaybackHelper.deleteRecording();
                return;
            }
            MultiPickerAudioType audio = this.mediaPlaybackHelper.stopRecording(true);
            if (audio != null) {
                // A clip must be longer than 1000 to be sent. A duration of exactly 1000 is
                // deleted, while 1001 is offered. A null result from stopRecording neither emits
                // nor deletes.
                if (audio.duration > 1000) {
                    this.mutableState.offer(new FileReadyToSend(audio));
                } else {
                    this.mediaPlaybackHelper.deleteRecording();
                }
            }
        } else if (voiceAction instanceof StopPlayback) {
            // Failures while stopping the recorder are reported the same way as failures when
            // starting a recording.
            try {
                MediaPlaybackHelper helper = this.mediaPlaybackHelper;
                helper.recorder.stop();
                CountUpTimer recordingTimer = helper.recordingTimer;
                if (recordingTimer != null) {
                    recordingTimer.cancel();
                }
                helper.recordingTimer = null;
            } catch (Throwable th2) {
                th2.printStackTrace();
                this.mutableState.offer(new PlaybackOrRecordingFailure(new SmartError(th2.getMessage(), null, null, 6)));
            }
        } else if (voiceAction instanceof PlayOrPause) {
            // This branch touches no state itself, since all toggle logic lives in the launcher.
            HandlePlayOrPauseVoicePlaybackKt.launchPlayOrPause((PlayOrPause) voiceAction, this);
        } else if (voiceAction instanceof MovePlayback) {
            MovePlayback movePlayback = (MovePlayback) voiceAction;
            MediaPlaybackHelper helper = this.mediaPlaybackHelper;
            String id = movePlayback.id;
            String roomId = movePlayback.roomId;
            int position = movePlayback.pickPoint;
            Intrinsics.f(id, "id");
            Intrinsics.f(roomId, "roomId");
            MediaPlayer mediaPlayer = helper.mediaPlayer;
            // Seeking only happens while audio is playing. With no player, or a paused one, the
            // command is dropped.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                // All tracked clips are marked paused first, and the same-clip branch below then
                // sets the moved clip back to Playing.
                helper.playbackStates().pauseAll();
                // Same clip as the one playing: it seeks in place and keeps playing. For example,
                // moving clip "a" to 5000 while "a" plays seeks to 5000 and records Playing(5000,
                // total duration of "a").
                if (Intrinsics.areEqual(helper.playingId, id)) {
                    MediaPlayer currentPlayer = helper.mediaPlayer;
                    if (currentPlayer != null) {
                        currentPlayer.seekTo(position);
                    }
                    PlaybackStateStore store = helper.playbackStates();
                    int totalDuration = store.getTotalDuration(id, roomId);
                    store.updateState(id, roomId, new PlaybackStateStore.PlaybackStateListener.PlaybackState.Playing(position, totalDuration));
                    return;
                }
                // Different clip: the current one is paused and its timer cancelled, and the store
                // is updated for the target id and room with the requested position, without
                // starting playback.
                MediaPlayer currentPlayer = helper.mediaPlayer;
                if (currentPlayer != null) {
                    currentPlayer.pause();
                }
                helper.playbackStates().updatePlaying(position, 0, id, roomId);
                CountUpTimer countUpTimer = helper.playbackTimer;
                if (countUpTimer != null) {
                    countUpTimer.cancel();
                }
                helper.playbackTimer = null;
            }
        } else if (voiceAction instanceof EndAll) {
            EndAll endAll = (EndAll) voiceAction;
            MediaPlaybackHelper helper = this.mediaPlaybackHelper;
            String roomId = endAll.roomId;
            Intrinsics.f(roomId, "roomId");
            PlaybackStateStore store = helper.playbackStates();
            Iterator iterator = store.listeners.entrySet().iterator();
            // Reset every listener of every room before the room entries are dropped
            while (iterator.hasNext()) {
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) ((Map.Entry) iterator.next()).getValue()).entrySet()) {
                    ((PlaybackStateStore.PlaybackStateListener) entry.getValue()).onStateChanged(PlaybackStateStore.PlaybackStateListener.PlaybackState.Idle.INSTANCE);
                }
            }
            // Only the ended room's listener and state entries are removed, and other rooms keep
            // theirs after the reset above.
            LinkedHashMap listeners = store.listeners;
            listeners.remove(roomId);
            LinkedHashMap roomStates = store.states;
            roomStates.remove(roomId);
            MediaPlaybackHelper playbackHelper = this.mediaPlaybackHelper;
            boolean deleteRecord = endAll.deleteRecord;
            // Any active recording is stopped, and then playback is torn down in the same steps as
            // in EndRecording.
            playbackHelper.stopRecording(false);
            MediaPlayer mediaPlayer = playbackHelper.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            CountUpTimer countUpTimer = playbackHelper.playbackTimer;
            if (countUpTimer != null) {
                countUpTimer.cancel();
            }
            playbackHelper.playbackTimer = null;
            playbackHelper.playingId = null;
            // deleteRecord is always true for EndAll, so the recording is deleted every time.
            if (deleteRecord) {
                playbackHelper.deleteRecording();
            }
        } else if (voiceAction instanceof Pause) {
            // Only the state store is paused here, and the player and timers are left as they are.
            this.mediaPlaybackHelper.playbackStates().pauseAll();
        }
    }
}
