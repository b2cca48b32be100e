package app.chat;

import gl.Function1;
import hl.FunctionReferenceImpl;
import hl.Intrinsics;
import ml.KProperty;
import vk.Unit;

/**
 * Sends "!c " plus the selected value, e.g. "!c abc", and then hides the bridge call view.
 */
public final class CallSelectionHandler extends FunctionReferenceImpl implements Function1 {
    public CallSelectionHandler(ChatRoomFragment chatRoomFragment) {
        super(1, chatRoomFragment, ChatRoomFragment.class, "onCallSelected", "onCallSelected(Ljava/lang/String;)V");
    }

    @Override
    public final Object invoke(Object o) {
        String p0 = (String) o;
        Intrinsics.f(p0, "p0");
        ChatRoomFragment fragment = (ChatRoomFragment) this.r;

        KProperty<Object>[] frag_delegates = ChatRoomFragment.delegatedProperties;
        fragment.getClass();
        fragment.sendMessage("!c " + p0);
        fragment.setBridgeCallVisible(false);
        return Unit.INSTANCE;
    }
}
