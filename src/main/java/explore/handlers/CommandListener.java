/*
 * Callback with a single method that is handed a CommandActivity instance.
 */
package explore.handlers;

import com.torbenex.live.features.explore.activity.CommandActivity;

public interface CommandListener {
    void onCommandReceived(CommandActivity commandActivity);
}
