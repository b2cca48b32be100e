package explore.handlers;

import com.torbenex.live.features.explore.activity.LegendCampaignActivity;

public final class LegendCampaignActivityInjector implements b.b_2 {
    public final LegendCampaignBinderHost host;

    public LegendCampaignActivityInjector(LegendCampaignBinderHost host) {
        this.host = host;
    }

    @Override
    public final void a() {
        if (!this.host.injected) {
            this.host.injected = true;
            ((LegendCampaignBinder) this.host.l()).bindLegendCampaign((LegendCampaignActivity) this.host);
        }
    }
}
