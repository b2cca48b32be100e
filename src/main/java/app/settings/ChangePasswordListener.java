/*
 * Single-method contract that receives a password-change activity for injection.
 */
package app.settings;

import com.torbenex.live.features.settings.ChangePasswordActivity;

public interface ChangePasswordListener {
    void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity);
}
