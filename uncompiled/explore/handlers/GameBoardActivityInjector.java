package explore.handlers;

import com.torbenex.live.features.explore.activity.GameBoardActivity;

public final class GameBoardActivityInjector implements b.b_2 {
    public final GameBoardActivityBase host;

    public GameBoardActivityInjector(GameBoardActivityBase host) {
        this.host = host;
    }

    @Override
    public final void a() {
        if (!this.host.injected) {
            this.host.injected = true;
            ((GameBoardComponent) this.host.l()).inject((GameBoardActivity) this.host);
        }
    }
}
