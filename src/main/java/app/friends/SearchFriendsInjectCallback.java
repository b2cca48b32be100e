/*
 * Context-available listener that injects the search activity once, through the injector interface
 * its generated component is cast to.
 */
package app.friends;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.torbenex.live.features.friends.activity.SearchFriendsActivity;

public final class SearchFriendsInjectCallback implements OnContextAvailableListener {
    public final SearchFriendsBaseActivity activity;

    public SearchFriendsInjectCallback(SearchFriendsBaseActivity searchFriendsBaseActivity) {
        this.activity = searchFriendsBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SearchFriendsBaseActivity activity = this.activity;
        // The flag is raised before injecting, so later callbacks do nothing. The casts require a
        // SearchFriendsActivity and a component that implements SearchFriendsInjector.
        if (!activity.injected) {
            activity.injected = true;
            ((SearchFriendsInjector) activity.generatedComponent()).injectSearchFriends((SearchFriendsActivity) activity);
        }
    }
}
