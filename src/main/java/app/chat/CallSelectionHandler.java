/*
 * Turns a selected call into a chat command. The chosen string is sent after "!c ", so "abc"
 * becomes "!c abc", and the bridge-call view is then hidden.
 */
package app.chat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import hl.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Unit;

public final class CallSelectionHandler extends FunctionReferenceImpl implements Function1 {
    public CallSelectionHandler(ChatFragment chatRoomFragment) {
        super(1, chatRoomFragment, ChatFragment.class, "onCallSelected", "onCallSelected(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        String p0 = (String) o;
        Intrinsics.f(p0, "p0");
        ChatFragment fragment = (ChatFragment) this.receiver;

        KProperty<Object>[] frag_delegates = ChatFragment.delegatedProperties;
        fragment.getClass();
        fragment.sendMessage("!c " + p0);
        fragment.setBridgeCallVisible(false);
        return Unit.INSTANCE;
    }
}
