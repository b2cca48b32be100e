/*
 * Single-method contract that receives a security-question activity for injection.
 */
package app.settings;

import com.torbenex.live.features.settings.ChangeSecurityActivity;

public interface ChangeSecurityListener {
    void injectChangeSecurityActivity(ChangeSecurityActivity changeSecurityActivity);
}
