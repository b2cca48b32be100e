/*
 * Context-available listener that performs the pager activity's one-time member injection through
 * the injector interface its generated component is cast to.
 */
package app.friends;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.torbenex.live.features.friends.activity.FriendsPagerActivity;

public final class FriendsPagerInjectCallback implements OnContextAvailableListener {
    public final FriendsPagerBaseActivity activity;

    public FriendsPagerInjectCallback(FriendsPagerBaseActivity friendsPagerBaseActivity) {
        this.activity = friendsPagerBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        FriendsPagerBaseActivity activity = this.activity;
        // The flag is set before inject runs, so a repeat callback skips injection. The casts
        // require the activity to be a FriendsPagerActivity and the component to implement
        // FriendsPagerInjector.
        if (!activity.injected) {
            activity.injected = true;
            ((FriendsPagerInjector) activity.generatedComponent()).inject((FriendsPagerActivity) activity);
        }
    }
}
