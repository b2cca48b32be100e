/*
 * Injects dependencies into a GiftHiltBaseActivity at most once per instance, when its context
 * becomes available: the injected flag blocks repeat runs, and the Hilt component is cast to
 * GiftLeaderBoardInjector and given the owner as a GiftLeaderBoardActivity.
 */
package app.gift;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torbenex.live.features.explore.gift.GiftLeaderBoardActivity;

public final class ActivityInjectListener implements OnContextAvailableListener {
    public final GiftHiltBaseActivity owner;

    public ActivityInjectListener(GiftHiltBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!owner.injected) {
            owner.injected = true;

            ((GiftLeaderBoardInjector) owner.generatedComponent())
                    .injectActivity((GiftLeaderBoardActivity) owner);
        }
    }
}
