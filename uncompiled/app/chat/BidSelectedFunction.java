package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reference to the fragment's bidSelected(String): sends the selected bid.
 */
public final class BidSelectedFunction extends hl.h_2 implements Function1 {

    public BidSelectedFunction(Object obj) {
        super(1, obj, ChatFragment.class, "bidSelected", "bidSelected(Ljava/lang/String;)V");
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to String and sent as given, without the trimming applied to typed
        // input.
        String str = (String) obj;
        ChatFragment chatFragment = (ChatFragment) this.r;
        chatFragment.sendMessage(str);
        return Unit.INSTANCE;
    }
}
