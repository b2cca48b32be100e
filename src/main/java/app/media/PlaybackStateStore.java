/*
 * Holds per-room playback state for audio items and notifies per-room listeners on the main
 * thread. States and listeners are two maps keyed by room id, each holding a map keyed by item id,
 * and the recorder uses the fixed item id "RECORDING_ID". updatePlaying, updateRecording and pause
 * all go through updateState, which stores the state and, for a room it has seen before, posts a
 * RoomPostRunnable. addListener registers a listener and posts an initial callback, and pauseAll
 * walks every registered listener id and pauses those that are playing.
 */
package app.media;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.n1_2;

import app.fragment.TaskRunnable;
import app.media.PlaybackStateStore.PlaybackStateListener.PlaybackState;
import app.tasks.RoomPostRunnable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PlaybackStateStore {
    /**
     * Built on the main looper, so every runnable posted here runs on the UI thread whatever
     * thread called the update.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Room id to item id to latest state. An item's entry is replaced on each update and is never
     * removed in this class.
     */
    public final LinkedHashMap<String, Map<String, PlaybackState>> states = new LinkedHashMap<>();
    /**
     * Room id to item id to listener, with one listener per item id. pauseAll iterates this map,
     * not states.
     */
    public final LinkedHashMap<String, Map<String, PlaybackStateListener>> listeners = new LinkedHashMap<>();
    /**
     * Static slot for a shared store; this class neither assigns nor reads it.
     */
    public static PlaybackStateStore instance;

    public final int getPlaybackTime(String id, String roomId) {
        Map<String, PlaybackState> roomStates = states.get(roomId);
        PlaybackState state;
        if (roomStates != null) {
            state = roomStates.get(id);
        } else {
            state = null;
        }
        // Only Playing and Paused carry a time. Any other state, or no state for the room or item,
        // gives 0; for example, Paused(12, 60) gives 12 and Recording gives 0.
        return state instanceof PlaybackState.Playing ? ((PlaybackState.Playing) state).playbackTime
                : state instanceof PlaybackState.Paused ? ((PlaybackState.Paused) state).playbackTime : 0;
    }

    public final int getTotalDuration(String id, String roomId) {
        Map<String, PlaybackState> roomStates = states.get(roomId);
        PlaybackState state;
        if (roomStates != null) {
            state = roomStates.get(id);
        } else {
            state = null;
        }
        // Mirrors getPlaybackTime with the second field: Paused(12, 60) gives 60, and a missing
        // state gives 0.
        return state instanceof PlaybackState.Playing ? ((PlaybackState.Playing) state).totalDuration
                : state instanceof PlaybackState.Paused ? ((PlaybackState.Paused) state).totalDuration : 0;
    }

    public final PlaybackState getState(String id, String roomId) {
        Map<String, PlaybackState> roomStates = states.get(roomId);
        // Returns null rather than Idle when the room or item has no state; only addListener falls
        // back to Idle.
        return roomStates != null ? roomStates.get(id) : null;
    }

    /**
     * Pauses by listener registration, so an item that is playing but has no listener is not
     * paused. updateState writes only to states, so pausing does not change the map being
     * iterated.
     */
    public final void pauseAll() {
        for (Map.Entry<String, Map<String, PlaybackStateListener>> entry : listeners.entrySet()) {
            String roomId = entry.getKey();
            Iterator<String> iterator = entry.getValue().keySet().iterator();
            while (iterator.hasNext()) {
                pause(iterator.next(), roomId);
            }
        }
    }

    public final void pause(String id, String roomId) {
        // Only a Playing item changes. It becomes Paused with the same numbers, so Playing(12, 60)
        // becomes Paused(12, 60), and any other state or none is left as it is.
        if (getState(id, roomId) instanceof PlaybackState.Playing) {
            int playbackTime = getPlaybackTime(id, roomId);
            int totalDuration = getTotalDuration(id, roomId);
            updateState(id, roomId, new PlaybackState.Paused(playbackTime, totalDuration));
        }
    }

    /**
     * The first update for a room creates its map and stores the state without posting anything;
     * later updates for that room store the state and then post. The re-read right after put
     * always finds the map, so these null checks never fail.
     */
    public final void updateState(String id, String roomId, PlaybackState state) {
        if (states.get(roomId) == null) {
            states.put(roomId, new LinkedHashMap<>());
            Map<String, PlaybackState> roomStates = states.get(roomId);
            if (roomStates != null) {
                roomStates.put(id, state);
            }
        } else {
            Map<String, PlaybackState> roomStates = states.get(roomId);
            if (roomStates != null) {
                roomStates.put(id, state);
            }
            // Listeners of a known room are notified on the main thread.
            mainHandler.post(new RoomPostRunnable(this, roomId, id, state, 1));
        }
    }

    /**
     * One listener per room and item id, so a second add for the same pair replaces the first.
     */
    public final void addListener(String id, String roomId, PlaybackStateListener listener) {
        if (listeners.get(roomId) == null) {
            listeners.put(roomId, new LinkedHashMap<>());
            Map<String, PlaybackStateListener> roomListeners = listeners.get(roomId);
            if (roomListeners != null) {
                roomListeners.put(id, listener);
            }
            // The first listener in a new room gets an n1_2 post built with 6 and the listener,
            // not the item's stored state.
            mainHandler.post(new n1_2(6, listener));
        } else {
            Map<String, PlaybackStateListener> roomListeners = listeners.get(roomId);
            if (roomListeners != null) {
                roomListeners.put(id, listener);
            }
            Map<String, PlaybackState> roomStates = states.get(roomId);
            PlaybackState currentState;
            // A missing room map and a missing item both fall back to Idle.INSTANCE, so the posted
            // TaskRunnable never carries null.
            if (roomStates == null || (currentState = roomStates.get(id)) == null) {
                currentState = PlaybackState.Idle.INSTANCE;
            }
            mainHandler.post(new TaskRunnable(6, listener, currentState));
        }
    }

    public final void updateRecording(int amplitude, String roomId) {
        // Stored under the fixed id "RECORDING_ID", so each room holds one recording state and
        // each new amplitude replaces the last.
        updateState("RECORDING_ID", roomId, new PlaybackState.Recording(amplitude));
    }

    public final void updatePlaying(int playbackTime, int totalDuration, String id, String roomId) {
        // Replaces whatever the item held, Paused included, so a play update resumes the item in
        // the store.
        updateState(id, roomId, new PlaybackState.Playing(playbackTime, totalDuration));
    }

    /**
     * Receives each state change for an item; the nested PlaybackState types are the values the
     * store stores and posts.
     */
    public interface PlaybackStateListener {
        void onStateChanged(PlaybackState state);

        /**
         * Playing, Paused and Recording carry data and compare by value. Finished, Idle, Started
         * and Error are singletons with no equals override, so they compare by identity.
         */
        abstract class PlaybackState {
            public static final class Playing extends PlaybackState {
                public final int playbackTime;
                public final int totalDuration;

                public Playing(int playbackTime, int totalDuration) {
                    super();
                    this.playbackTime = playbackTime;
                    this.totalDuration = totalDuration;
                }

                @Override
                public boolean equals(Object object) {
                    if (this != object) {
                        if (object instanceof Playing) {
                            Playing playing = (Playing)object;
                            // Both the time and the duration must match; Playing(2, 10) is not
                            // equal to Playing(2, 11).
                            if (this.playbackTime == playing.playbackTime && this.totalDuration == playing.totalDuration) {
                                return true;
                            }

                            return false;
                        } else {
                            return false;
                        }
                    } else {
                        return true;
                    }
                }

                @Override
                public String toString() {
                    StringBuilder builder = new StringBuilder();
                    builder.append("Playing(playbackTime=");
                    builder.append(this.playbackTime);
                    builder.append(", totalDuration=");
                    builder.append(this.totalDuration);
                    builder.append(')');
                    return builder.toString();
                }

                @Override
                public int hashCode() {
                    // 31 * playbackTime + totalDuration, so Playing(2, 10) hashes to 72. Paused(2,
                    // 10) gives the same number, but equals still tells them apart by class.
                    return Integer.hashCode(this.totalDuration) + this.playbackTime * 31;
                }
            }

            public static final class Recording extends app.media.PlaybackStateStore.PlaybackStateListener.PlaybackState {
                public final int amplitude;

                public Recording(int amplitude) {
                    super();
                    this.amplitude = amplitude;
                }

                @Override
                public boolean equals(Object object) {
                    if (this != object) {
                        if (object instanceof Recording) {
                            Recording recording = (Recording)object;
                            return this.amplitude == recording.amplitude;
                        } else {
                            return false;
                        }
                    } else {
                        return true;
                    }
                }

                @Override
                public String toString() {
                    StringBuilder builder = new StringBuilder();
                    builder.append("Recording(amplitude=");
                    builder.append(this.amplitude);
                    builder.append(')');
                    return builder.toString();
                }

                @Override
                public int hashCode() {
                    // The amplitude itself is the hash, consistent with equals comparing only
                    // amplitude.
                    return this.amplitude;
                }
            }

            /**
             * Produced by pause from the Playing values. getPlaybackTime and getTotalDuration read
             * it the same way as Playing.
             */
            public static final class Paused extends PlaybackState {
                public final int playbackTime;
                public final int totalDuration;

                public Paused(int playbackTime, int totalDuration) {
                    super();
                    this.playbackTime = playbackTime;
                    this.totalDuration = totalDuration;
                }

                @Override
                public boolean equals(Object object) {
                    if (this != object) {
                        if (object instanceof Paused) {
                            Paused paused = (Paused)object;
                            if (this.playbackTime == paused.playbackTime && this.totalDuration == paused.totalDuration) {
                                return true;
                            }

                            return false;
                        } else {
                            return false;
                        }
                    } else {
                        return true;
                    }
                }

                @Override
                public String toString() {
                    StringBuilder builder = new StringBuilder();
                    builder.append("Paused(playbackTime=");
                    builder.append(this.playbackTime);
                    builder.append(", totalDuration=");
                    builder.append(this.totalDuration);
                    builder.append(')');
                    return builder.toString();
                }

                @Override
                public int hashCode() {
                    // Same formula as Playing: Paused(3, 5) hashes to 98.
                    return Integer.hashCode(this.totalDuration) + this.playbackTime * 31;
                }
            }

            /**
             * Singleton with no data; the time getters report 0 for it.
             */
            public static final class Finished extends PlaybackState {
                public static final app.media.PlaybackStateStore.PlaybackStateListener.PlaybackState.Finished INSTANCE = new app.media.PlaybackStateStore.PlaybackStateListener.PlaybackState.Finished();
            }

            /**
             * Posted by addListener when an item has no stored state, even though getState itself
             * returns null in that case.
             */
            public static final class Idle extends PlaybackState {
                public static final Idle INSTANCE = new Idle();
            }

            /** A recording has begun: the chat's recorder listener clears the waveform and restarts the timer. */
            public static final class Started extends PlaybackState {
                public static final Started INSTANCE = new Started();
            }

            /** The recorder failed; the chat's recorder listener leaves the screen as it is. */
            public static final class Error extends PlaybackState {
                public static final Error INSTANCE = new Error();
            }
        }
    }
}
