package app.chat.friends;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OpenChatFunction extends hl.h_2 implements Function1<String, Unit> {
    public OpenChatFunction(Object obj) {
        super(1, obj, FriendsFragment.class, "openChatUi", "openChatUi(Ljava/lang/String;)V");
    }

    @Override
    public Unit invoke(String str) {
        invoke2(str);
        return Unit.INSTANCE;
    }

    /**
     * Opens the chat room with this id through the chat view model. A null id throws, while an
     * exception from openChatRoom is swallowed, so a failed open does nothing further here.
     */
    public final void invoke2(String chatId) {
        Intrinsics.checkNotNullParameter(chatId, "p0");
        FriendsFragment fragment = (FriendsFragment) this.r;
        int i = FriendsFragment.DEFAULT_INDEX;
        fragment.getClass();
        try {
            fragment.getChatViewModel().openChatRoom(chatId, new OpenChatCallback(fragment));
        } catch (Exception ignored) {
        }
    }
}
