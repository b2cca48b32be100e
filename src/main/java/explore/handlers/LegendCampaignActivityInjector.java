/*
 * When the context becomes available, sets the host's injected flag and then passes the host, cast
 * to LegendCampaignActivity, to its generated component's bindLegendCampaign.
 */
package explore.handlers;

import com.torbenex.live.features.explore.activity.LegendCampaignActivity;

public final class LegendCampaignActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltViewBindingActivity host;

    public LegendCampaignActivityInjector(HiltViewBindingActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!this.host.injected) {
            // The flag is set before binding, so a repeated callback does nothing; a host of any
            // other type fails the cast.
            this.host.injected = true;
            ((LegendCampaignBinder) this.host.generatedComponent()).bindLegendCampaign((LegendCampaignActivity) this.host);
        }
    }
}
