package app.auth;

import app.session.Session;

public final class SessionHolder {
    public final Session session;

    /**
     * A null session is kept as null.
     */
    public SessionHolder(Session session) {
        super();

        if (session == null) {
            this.session = null;
        } else {
            // A startTime of 0 means unset; the passed session is updated in place.
            if (session.startTime == 0L) {
                session.startTime = System.currentTimeMillis();
            }

            this.session = session;
        }
    }
}
