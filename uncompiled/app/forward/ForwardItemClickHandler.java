package app.forward;

import android.view.View;

import com.torbenex.live.features.chat.activity.MessageForwardActivity;
import com.torbenex.live.features.room.ChatRoomViewModel;

import participant.ForwardUserItem;

public final class ForwardItemClickHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements gl.q_2 {
    public ForwardItemClickHandler(Object receiver) {
        // Arity 3 and this descriptor must match onItemClicked(View, ForwardUserItem, int); the
        // receiver must be a MessageForwardActivity.
        super(3, receiver, MessageForwardActivity.class, "onItemClicked", "onItemClicked(Landroid/view/View;Lcom/torbenex/live/features/chat/adapter/ForwardUserItem;I)V", 0);
    }

    @Override
    public final Object g(Object p0, Object p1, Object p2) {
        View view = (View) p0;
        ForwardUserItem item = (ForwardUserItem) p1;
        MessageForwardActivity messageForwardActivity = (MessageForwardActivity) this.receiver;
        // Sends to the clicked user's username with type "forward". Any exception is swallowed, so
        // a failed send never escapes the click. The position argument is unused.
        try {
            ((ChatRoomViewModel) messageForwardActivity.chatRoomViewModel.getValue())
                    .sendMessage(String.valueOf(messageForwardActivity.forwardContent), "", null, "", messageForwardActivity.forwardPayload, "forward", item.user.getUsername(), new ForwardProgressCallback(messageForwardActivity),
                    new ForwardCompleteCallback(messageForwardActivity, view));
        } catch (Exception e) {
            // failures while forwarding are ignored
        }
        return vk.k_2.a;
    }
}
