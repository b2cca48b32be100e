/*
 * Kotlin no-argument lambda that asks the fragment's ChatRoomViewModel to load participants for
 * the current chat room, handing it a ShowToggleCallback and a MentionsUpdateCallback bound to the
 * same fragment.
 */
package app.chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import kotlin.Unit;

public final class ChatLoadAction extends Lambda<Unit> implements Function0<Unit> {
    public final ChatFragment fragment;

    public ChatLoadAction(ChatFragment chatFragment) {
        super(0);
        this.fragment = chatFragment;
    }

    @Override // gl.Function0
    public Unit invoke() {
        final ChatFragment chatFragment = this.fragment;
        KProperty<Object>[] delegatedProperties = ChatFragment.delegatedProperties;
        try {
            // Any exception thrown while starting the load is swallowed, so invoke returns
            // Unit.INSTANCE either way.
            chatFragment.getChatRoomViewModel().loadParticipants(chatFragment.getChatRoom().getId(), new ShowToggleCallback(chatFragment), new MentionsUpdateCallback(chatFragment));
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
