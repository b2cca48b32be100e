/*
 * Injection entry point for EmailDetailsActivity, obtained by casting the activity's generated
 * component.
 */
package app.email;

import com.torbenex.live.features.email.activity.EmailDetailsActivity;

public interface EmailDetailsInjector {
    void inject(EmailDetailsActivity activity);
}
