/*
 * Holds the explore screen's entries: eleven TextViews and a toolbar inside a private coordinator
 * root that only getRoot exposes.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of activity_explore.xml. */
public final class ExploreBinding implements ViewBinding {
    /**
     * Private, unlike the entries, so the root can only be read through getRoot.
     */
    private final CoordinatorLayout rootView;

    public final TextView announcement;

    public final TextView becomeMerchant;

    public final TextView command;

    public final TextView giftStore;

    public final TextView leaderBoard;

    public final TextView legendCampaignLeaderBoard;

    public final TextView merchantPanel;

    public final TextView people;

    public final TextView progressLvl;

    public final TextView purchaseCents;

    public final MaterialToolbar toolbar;

    public final TextView tvRenewMerchatship;

    /**
     * Parameters follow the alphabetical field order, which is why tvRenewMerchatship comes after
     * toolbar. Ten TextViews run side by side before the toolbar, so a shifted or swapped pair
     * among them compiles and binds an entry to the wrong view.
     */
    public ExploreBinding(CoordinatorLayout rootView, TextView announcement, TextView becomeMerchant, TextView command, TextView giftStore, TextView leaderBoard, TextView legendCampaignLeaderBoard, TextView merchantPanel, TextView people, TextView progressLvl, TextView purchaseCents, MaterialToolbar toolbar, TextView tvRenewMerchatship) {
        this.rootView = rootView;
        this.announcement = announcement;
        this.becomeMerchant = becomeMerchant;
        this.command = command;
        this.giftStore = giftStore;
        this.leaderBoard = leaderBoard;
        this.legendCampaignLeaderBoard = legendCampaignLeaderBoard;
        this.merchantPanel = merchantPanel;
        this.people = people;
        this.progressLvl = progressLvl;
        this.purchaseCents = purchaseCents;
        this.toolbar = toolbar;
        this.tvRenewMerchatship = tvRenewMerchatship;
    }

    /**
     * Typed as CoordinatorLayout rather than View, so the private root reaches callers with its
     * own type.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
