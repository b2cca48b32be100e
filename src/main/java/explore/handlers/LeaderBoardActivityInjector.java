/*
 * When the context becomes available, passes the host, cast to LeaderBoardActivity, to its
 * generated component's bindLeaderBoard, and sets the host's injected flag first.
 */
package explore.handlers;

import com.torbenex.live.features.explore.activity.LeaderBoardActivity;

public final class LeaderBoardActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final LeaderBoardActivityBase host;

    public LeaderBoardActivityInjector(LeaderBoardActivityBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!this.host.injected) {
            // Because the flag is set first, a repeated callback skips binding; a host that is not
            // a LeaderBoardActivity fails the cast.
            this.host.injected = true;
            ((LeaderBoardBinder) this.host.generatedComponent()).bindLeaderBoard((LeaderBoardActivity) this.host);
        }
    }
}
