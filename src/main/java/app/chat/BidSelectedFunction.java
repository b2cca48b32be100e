/*
 * Function reference bound to a ChatFragment receiver; invoking it with a bid string sends that
 * string as a chat message through the fragment's sendMessage.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reference to the fragment's bidSelected(String): sends the selected bid.
 */
public final class BidSelectedFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {

    public BidSelectedFunction(Object obj) {
        super(1, obj, ChatFragment.class, "bidSelected", "bidSelected(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a String, or the cast throws.
        String str = (String) obj;
        ChatFragment chatFragment = (ChatFragment) this.receiver;
        chatFragment.sendMessage(str);
        return Unit.INSTANCE;
    }
}
