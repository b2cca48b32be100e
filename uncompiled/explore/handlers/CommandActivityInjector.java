package explore.handlers;

import com.torbenex.live.features.explore.activity.CommandActivity;

public final class CommandActivityInjector implements b.b_2 {
    public final CommandActivityBase host;

    public CommandActivityInjector(CommandActivityBase host) {
        this.host = host;
    }

    @Override
    public final void a() {
        if (!this.host.injected) {
            this.host.injected = true;
            ((CommandListener) this.host.l()).onCommandReceived((CommandActivity) this.host);
        }
    }
}
