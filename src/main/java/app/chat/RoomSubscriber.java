/*
 * Loads the participants of the fragment's current chat room through the chat room view model when
 * invoked. It hands over a ToggleCallback and a GiftMentionsUpdateCallback built on the fragment.
 * Any exception while starting the load, including one from getChatRoom(), is swallowed, and Unit
 * is returned.
 */
package app.chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import kotlin.Unit;

public final class RoomSubscriber extends Lambda implements Function0 {
    public final ChatFragment fragment;

    public RoomSubscriber(ChatFragment chatRoomFragment) {
        super(0);
        this.fragment = chatRoomFragment;
    }

    @Override
    public final Object invoke() {
        ChatFragment fragment = this.fragment;

        KProperty<Object>[] frag_delegates = ChatFragment.delegatedProperties;
        fragment.getClass();
        try {
            fragment.getChatRoomViewModel().loadParticipants(fragment.getChatRoom().getId(), new ToggleCallback(fragment), new GiftMentionsUpdateCallback(fragment));
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }
}
