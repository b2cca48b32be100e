/*
 * Listener that, when the context becomes available, passes the host to its generated component's
 * onCommandReceived as a CommandActivity. The host's flag stops a second call.
 */
package explore.handlers;

import com.torbenex.live.features.explore.activity.CommandActivity;

public final class CommandActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final CommandActivityBase host;

    public CommandActivityInjector(CommandActivityBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!this.host.injected) {
            // The flag is set before the component call, so a repeated callback does nothing; a
            // host that is not a CommandActivity fails the cast.
            this.host.injected = true;
            ((CommandListener) this.host.generatedComponent()).onCommandReceived((CommandActivity) this.host);
        }
    }
}
