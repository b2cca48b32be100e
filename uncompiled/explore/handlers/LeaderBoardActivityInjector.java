package explore.handlers;

import com.torbenex.live.features.explore.activity.LeaderBoardActivity;

public final class LeaderBoardActivityInjector implements b.b_2 {
    public final LeaderBoardActivityBase host;

    public LeaderBoardActivityInjector(LeaderBoardActivityBase host) {
        this.host = host;
    }

    @Override
    public final void a() {
        if (!this.host.injected) {
            this.host.injected = true;
            ((LeaderBoardBinder) this.host.l()).bindLeaderBoard((LeaderBoardActivity) this.host);
        }
    }
}
