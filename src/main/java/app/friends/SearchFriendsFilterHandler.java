/*
 * Forwards a Boolean to the search-friends activity's updateProgress, with null as the first
 * argument, and returns Unit as a one-argument Kotlin callback.
 */
package app.friends;

import com.torbenex.live.features.friends.activity.SearchFriendsActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SearchFriendsFilterHandler extends Lambda implements Function1 {
    public final SearchFriendsActivity activity;

    public SearchFriendsFilterHandler(SearchFriendsActivity searchFriendsActivity) {
        super(1);
        this.activity = searchFriendsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws if the argument is null or is not a Boolean.
        boolean z = (Boolean) obj;
        this.activity.updateProgress(null, z);
        return Unit.INSTANCE;
    }
}
