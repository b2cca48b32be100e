/*
 * Injection entry point for ComposeEmailActivity, reached by casting the activity's generated
 * component.
 */
package app.email;

import com.torbenex.live.features.email.activity.ComposeEmailActivity;

public interface ComposeEmailInjector {
    void inject(ComposeEmailActivity activity);
}
