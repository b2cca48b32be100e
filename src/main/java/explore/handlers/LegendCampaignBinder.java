/*
 * Single-method contract that takes a LegendCampaignActivity to bind into.
 */
package explore.handlers;

import com.torbenex.live.features.explore.activity.LegendCampaignActivity;

public interface LegendCampaignBinder {
    public abstract void bindLegendCampaign(LegendCampaignActivity legendCampaignActivity);
}
