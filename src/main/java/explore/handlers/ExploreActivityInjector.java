/*
 * When the context becomes available, passes the host, cast to ExploreActivity, to its generated
 * component for injection, guarded by the host's injected flag.
 */
package explore.handlers;

import com.torbenex.live.features.explore.activity.ExploreActivity;

public final class ExploreActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final ExploreActivityBase host;

    public ExploreActivityInjector(ExploreActivityBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!this.host.injected) {
            // The flag is set before injecting, so a repeated callback skips the component call.
            this.host.injected = true;
            ((ExploreActivityComponent) this.host.generatedComponent()).inject((ExploreActivity) this.host);
        }
    }
}
