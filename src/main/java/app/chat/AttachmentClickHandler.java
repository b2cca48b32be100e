/*
 * Handles a tap on a message that quotes another message. When the quote carries an id, the id is
 * looked up in the fragment's message list. A positive position has a UiTaskRunnable posted on
 * messagesList after 100 ms. Any other result asks the chat room view model's showMessage for that
 * id in the current room, with a ChatMessageHandler as continuation. A message with no quote, or a
 * quote without an id, has no effect.
 */
package app.chat;

import com.torbenex.live.features.room.ChatRoomViewModel;

import app.chatroom2.ShowMessageContinuation;
import app.image3.ViewBindings;
import app.model3.ChatMessage;
import app.room.flow.UiTaskRunnable;
import app.ui.binding.ChatScreenBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import hl.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;

/**
 * Bound reference to ChatFragment.onAttachmentClicked(MessageResult). It jumps to the quoted
 * message.
 */
public final class AttachmentClickHandler extends FunctionReferenceImpl implements Function1 {
    /**
     * Binds the reference with arity 1 and the given fragment as receiver, so invoke can cast
     * this.receiver back to ChatFragment.
     */
    public AttachmentClickHandler(Object receiver) {
        super(1, receiver, ChatFragment.class, "onAttachmentClicked", "onAttachmentClicked(Lcom/torbenex/live/core/data/model/MessageResult;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        ChatMessage p0 = (ChatMessage) o;
        Intrinsics.f(p0, "p0");
        ChatFragment fragment = (ChatFragment) this.receiver;

        KProperty<Object>[] frag_delegates = ChatFragment.delegatedProperties;
        fragment.getClass();
        ChatMessage quote = p0.getQuote();
        if (quote != null) {
            Number id = quote.getId();
            if (id != null) {
                int messageId = id.intValue();
                Integer positionOfMessage = fragment.findMessagePosition(messageId);
                // A null position is treated as 0, and 0 also fails the next test. For example, a
                // quote that is not found and a quote found at index 0 both go to showMessage,
                // while index 5 is posted to the list.
                int i = positionOfMessage != null ? positionOfMessage : 0;
                if (i > 0) {
                    Integer position = i;
                    ViewBinding viewBinding = fragment.binding;
                    Intrinsics.c(viewBinding);
                    ((ChatScreenBinding) viewBinding).messagesList.postDelayed(new UiTaskRunnable(3, position, fragment), 100L);
                } else {
                    ChatRoomViewModel chatRoomViewModel = fragment.getChatRoomViewModel();
                    String chatRoomId = fragment.getChatRoom().getId();
                    ChatMessageHandler chatMessageHandler = new ChatMessageHandler(fragment);
                    chatRoomViewModel.getClass();
                    Intrinsics.f(chatRoomId, "chatRoomId");
                    chatRoomViewModel.showMessage(chatRoomId, messageId, chatMessageHandler);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
