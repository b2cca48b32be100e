/*
 * Kotlin no-argument lambda that hands a ChatLoadAction for the same fragment to
 * connectionState.execute rather than loading participants itself.
 */
package app.chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ChatRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final ChatFragment fragment;

    public ChatRefreshAction(ChatFragment chatFragment) {
        super(0);
        this.fragment = chatFragment;
    }

    @Override // gl.Function0
    public Unit invoke() {
        ChatFragment chatFragment = this.fragment;
        // When the load runs is left to connectionState; invoke returns Unit once the action is
        // handed over.
        chatFragment.connectionState.execute(new ChatLoadAction(chatFragment));
        return Unit.INSTANCE;
    }
}
