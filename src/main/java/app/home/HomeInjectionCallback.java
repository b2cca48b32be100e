/*
 * Context-available listener that runs injection for a home activity once. It flips the owner's
 * injected flag, then passes the owner to the generated component's onHomeActivityReady; the owner
 * must actually be a HomeActivity or the cast fails.
 */
package app.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torbenex.live.features.home.activity.HomeActivity;

public final class HomeInjectionCallback implements OnContextAvailableListener {
    public final HomeBaseActivity owner;

    public HomeInjectionCallback(HomeBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HomeBaseActivity owner = this.owner;
        if (!owner.injected) {
            owner.injected = true;
            ((HomeActivityConsumer) owner.generatedComponent()).onHomeActivityReady((HomeActivity) owner);
        }
    }
}
