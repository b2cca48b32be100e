/*
 * Supplies a Uri on demand; each implementer decides how it is produced.
 */
package app.auth;

import android.net.Uri;

public interface UriProvider {
    Uri getUri();
}
