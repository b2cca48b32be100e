/*
 * Read-only holder for one IncomingMessage; the class offers no setter or constructor argument.
 */
package app.chat.model;

import app.model3.IncomingMessage;

public final class MessageHolder {
    private IncomingMessage message;

    public final IncomingMessage getMessage() {
        return this.message;
    }
}
