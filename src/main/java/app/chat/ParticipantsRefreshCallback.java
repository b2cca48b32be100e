/*
 * Shows the message list from the first argument and then marks loading as done. If the third
 * argument holds an error, it shows that error instead and does not call onMessagesLoaded.
 */
package app.chat;

import app.error.SmartError;
import java.util.List;

public final class ParticipantsRefreshCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final ChatFragment owner;

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        List messages = (List) object;
        SmartError error = (SmartError) object3;
        if (error != null) {
            ChatFragment.showError(this.owner, error);
        } else {
            ChatFragment.showMessages(this.owner, messages);
            ChatFragment.onMessagesLoaded(this.owner);
        }
        return vk.k_2.a;
    }

    public ParticipantsRefreshCallback(ChatFragment chatFragment) {
        super(3);
        this.owner = chatFragment;
    }
}
