package app.chat;

import gl.Function0;
import hl.Lambda;
import ml.KProperty;
import vk.Unit;

/**
 * Asks the view model to load this room's participants with two callbacks bound to the fragment.
 * Any exception, including one from getChatRoom(), is discarded.
 */
public final class RoomSubscriber extends Lambda implements Function0 {
    public final ChatRoomFragment fragment;

    public RoomSubscriber(ChatRoomFragment chatRoomFragment) {
        super(0);
        this.fragment = chatRoomFragment;
    }

    @Override
    public final Object invoke() {
        ChatRoomFragment fragment = this.fragment;

        KProperty<Object>[] frag_delegates = ChatRoomFragment.delegatedProperties;
        fragment.getClass();
        try {
            fragment.getChatRoomViewModel().loadParticipants(fragment.getChatRoom().getId(), new ToggleCallback(fragment), new GiftMentionsUpdateCallback(fragment));
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }
}
