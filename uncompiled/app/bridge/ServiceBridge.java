/*
 * Built from a status value and a session value, each handed to its own holder object along with a
 * new HashMap.
 */
package app.bridge;

import java.util.HashMap;

import app.session.SessionHolder;
import app.session.StatusHolder;

public final class ServiceBridge {

    public ServiceBridge(ab.a_2 status, ab.a_2 session) {
        new HashMap<>();
        new StatusHolder(status);
        new SessionHolder(session);
    }
}
