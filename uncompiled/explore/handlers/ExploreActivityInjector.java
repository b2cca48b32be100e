package explore.handlers;

import com.torbenex.live.features.explore.activity.ExploreActivity;

public final class ExploreActivityInjector implements b.b_2 {
    public final ExploreActivityBase host;

    public ExploreActivityInjector(ExploreActivityBase host) {
        this.host = host;
    }

    @Override
    public final void a() {
        if (!this.host.injected) {
            this.host.injected = true;
            ((ExploreActivityComponent) this.host.l()).inject((ExploreActivity) this.host);
        }
    }
}
