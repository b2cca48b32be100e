package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows or hides the loading indicator with a "Leaving chat…" message,
 * worded for personal chats or chat rooms.
 */
public final class LeavingMessageFunction extends Lambda implements Function1 {

    public final ChatFragment fragment;

    public LeavingMessageFunction(ChatFragment chatFragment) {
        super(1);
        this.fragment = chatFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // Personal chats get "Leaving chat…" and others "Leaving chat room…". Each text ends in a
        // single ellipsis character.
        String str = this.fragment.getChatRoom().isPersonal()
                ? "Leaving chat…"
                : "Leaving chat room…";
        this.fragment.showLoading(str, booleanValue);
        return Unit.INSTANCE;
    }
}
