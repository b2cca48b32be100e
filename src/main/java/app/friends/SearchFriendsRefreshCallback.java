/*
 * One-argument callback that passes a loading flag on to the search activity's progress display.
 */
package app.friends;

import com.torbenex.live.features.friends.activity.SearchFriendsActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SearchFriendsRefreshCallback extends Lambda implements Function1 {
    public final SearchFriendsActivity activity;

    @Override
    public final Object invoke(Object o) {
        // The argument must be a non-null Boolean, since unboxing a null throws here.
        boolean booleanValue = (Boolean) o;
        activity.updateProgress(null, booleanValue);
        return Unit.INSTANCE;
    }

    public SearchFriendsRefreshCallback(SearchFriendsActivity searchFriendsActivity) {
        super(1);
        this.activity = searchFriendsActivity;
    }
}
