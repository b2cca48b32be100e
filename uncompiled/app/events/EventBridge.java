package app.events;

import android.os.Bundle;

import ba.Listener;

public interface EventBridge {
    interface Marker {}
    void onEvent(String eventName, String eventValue, Bundle extras);
    ChatRoomRepository registerListener(String channelId, Listener listener);
    /**
     * Takes the same channelId that was passed to registerListener.
     */
    void unregisterListener(String channelId);
}
