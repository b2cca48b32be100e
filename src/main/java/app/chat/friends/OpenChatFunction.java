/*
 * Function reference bound to a FriendsFragment that opens a chat room by id. It asks the
 * fragment's chat view model to join the room and passes a loading-state handler and a
 * message-load callback, both built on the same fragment.
 */
package app.chat.friends;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OpenChatFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public OpenChatFunction(Object obj) {
        super(1, obj, FriendsFragment.class, "openChatUi", "openChatUi(Ljava/lang/String;)V", 0);
    }

    @Override
    public Unit invoke(Object str) {
        invoke2((String) str);
        return Unit.INSTANCE;
    }

    public final void invoke2(String chatId) {
        // A null chat id fails this check before the view model is called.
        Intrinsics.checkNotNullParameter(chatId, "p0");
        FriendsFragment fragment = (FriendsFragment) this.receiver;
        int i = FriendsFragment.DEFAULT_INDEX;
        fragment.getClass();
        try {
            // Any exception from joining is caught and dropped, so a failure produces no feedback
            // from this call.
            fragment.getChatViewModel().joinChatRoom(chatId, new LoadingStateHandler(fragment), new HomeMessageLoadLambda(fragment));
        } catch (Exception ignored) {
        }
    }
}
