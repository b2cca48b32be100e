package app.chat

import app.media.PlaybackStateStore.PlaybackStateListener
import app.media.PlaybackStateStore.PlaybackStateListener.PlaybackState

/** Draws the loudness of the voice message being recorded in the chat screen's recording view. */
class RecordingIdObserver(private val fragment: ChatFragment) : PlaybackStateListener {
    override fun onStateChanged(state: PlaybackState) {
        val view = fragment.views.audioRecordView
        if (state is PlaybackState.Recording) view.update(state.amplitude) else view.recreate()
    }
}
