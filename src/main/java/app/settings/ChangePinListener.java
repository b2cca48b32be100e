/*
 * Single-method contract that receives a PIN-change activity for injection.
 */
package app.settings;

import com.torbenex.live.features.settings.ChangePinActivity;

public interface ChangePinListener {
    void injectChangePinActivity(ChangePinActivity changePinActivity);
}
