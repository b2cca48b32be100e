/*
 * When the context becomes available, hands the host, cast to GameBoardActivity, to its generated
 * component for injection, and sets the host's flag first.
 */
package explore.handlers;

import com.torbenex.live.features.explore.activity.GameBoardActivity;

public final class GameBoardActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final GameBoardActivityBase host;

    public GameBoardActivityInjector(GameBoardActivityBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!this.host.injected) {
            // Because the flag is set first, a repeated callback skips injection; a host that is
            // not a GameBoardActivity fails the cast.
            this.host.injected = true;
            ((GameBoardComponent) this.host.generatedComponent()).inject((GameBoardActivity) this.host);
        }
    }
}
