/*
 * Click handler for a forward-target row: given the clicked view and ForwardUserItem, it asks the
 * screen's chat view model to send the screen's forward text and id as a "forward" message to that
 * item's username, with ForwardProgressCallback and ForwardResultHandler attached.
 */
package app.forward;

import android.view.View;

import com.torbenex.live.features.chat.activity.MessageForwardActivity;
import com.torbenex.live.features.room.ChatRoomViewModel;

import participant.ForwardUserItem;

public final class ForwardItemClickHandler extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /** The screen the reference is bound to. */
    public final Object receiver;

    public ForwardItemClickHandler(Object receiver) {
        super(3);
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // These casts sit outside the try, so wrong argument types throw to the caller.
        View view = (View) p0;
        ForwardUserItem item = (ForwardUserItem) p1;
        MessageForwardActivity messageForwardActivity = (MessageForwardActivity) this.receiver;
        try {
            // The username is read inside the try, so a null user on the item is swallowed as
            // well.
            messageForwardActivity.getChatViewModel()
                    .sendMessage(String.valueOf(messageForwardActivity.getForwardText()), "", null, "", messageForwardActivity.getForwardId(), "forward", item.user.getUsername(), new ForwardProgressCallback(messageForwardActivity),
                    new ForwardResultHandler(messageForwardActivity, view));
        } catch (Exception e) {
            // failures while forwarding are ignored
        }
        return vk.k_2.a;
    }
}
