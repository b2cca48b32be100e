package callbacks;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torbenex.live.features.gift.activity.GiftActivity;

/**
 * Shared screen callback; kind selects the case. Case 6 names the gift screen's tabs after the
 * pages of its pager adapter.
 */
public final class PopupStateListener implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object target;

    public PopupStateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (this.kind) {
            case 6:
                GiftActivity activity = (GiftActivity) this.target;
                tab.setText(activity.giftPagerAdapter.getTitle(position));
                break;
            default:
                break;
        }
    }
}
