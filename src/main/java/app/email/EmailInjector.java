/*
 * Injection entry point for EmailActivity, reached by casting the activity's generated component.
 */
package app.email;

import com.torbenex.live.features.email.activity.EmailActivity;

public interface EmailInjector {
    void inject(EmailActivity activity);
}
