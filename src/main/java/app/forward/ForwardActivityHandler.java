/*
 * Contract through which a generated component receives a MessageForwardActivity for injection.
 */
package app.forward;

import com.torbenex.live.features.chat.activity.MessageForwardActivity;

public interface ForwardActivityHandler {
    void handle(MessageForwardActivity activity);
}
