package app.auth;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

public final class SessionHolder {
    public final DynamicLinkData session;

    /**
     * A null session is kept as null.
     */
    public SessionHolder(DynamicLinkData session) {
        super();

        if (session == null) {
            this.session = null;
        } else {
            // A click timestamp of 0 means unset; the passed session is updated in place.
            if (session.getClickTimestamp() == 0L) {
                session.zza(System.currentTimeMillis());
            }

            this.session = session;
        }
    }
}
