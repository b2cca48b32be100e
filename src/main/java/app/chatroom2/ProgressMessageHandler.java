/*
 * Forwards a progress flag to the host's showLoading together with the message fixed at
 * construction, so one instance always shows the same text.
 */
package app.chatroom2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ProgressMessageHandler extends Lambda implements Function1 {

    public final RoomsFragment host;
    public final String message;

    public ProgressMessageHandler(RoomsFragment roomsFragment, String str) {
        super(1);
        this.host = roomsFragment;
        this.message = str;
    }

    @Override
    public final Object invoke(Object progress) {
        host.showLoading(message, ((Boolean) progress).booleanValue());
        return Unit.INSTANCE;
    }
}
