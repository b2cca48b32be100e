/*
 * Contract for forwarding a named event with a value and Bundle extras, and for registering or
 * removing an AnalyticsConnector listener by channel id.
 */
package app.events;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public interface EventBridge {
    interface Marker {}
    void onEvent(String eventName, String eventValue, Bundle extras);
    AnalyticsConnector.AnalyticsConnectorHandle registerListener(String channelId, AnalyticsConnector.AnalyticsConnectorListener listener);
    void unregisterListener(String channelId);
}
