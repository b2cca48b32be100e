/*
 * Two-argument callback for the outcome of a search screen request. An error goes to the
 * activity's error display, and otherwise a non-null message is shown as a toast.
 */
package app.friends;

import android.widget.Toast;

import app.error.SmartError;

import com.torbenex.live.features.friends.activity.SearchFriendsActivity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SearchFriendsResultObserver extends Lambda implements Function2 {
    public final SearchFriendsActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String message = (String) obj;
        SmartError smartError = (SmartError) obj2;
        // The error takes precedence, so when both arguments are set the message is not shown.
        if (smartError != null) {
            SearchFriendsActivity.showError(this.activity, smartError);
        } else {
            SearchFriendsActivity searchFriendsActivity = this.activity;
            int stability = SearchFriendsActivity.DEFAULT_SEARCH_VALUE;
            if (message != null) {
                // Duration 0 is Toast.LENGTH_SHORT. A call with neither an error nor a message
                // shows nothing.
                Toast.makeText(searchFriendsActivity, message, 0).show();
            }
        }
        return Unit.INSTANCE;
    }

    public SearchFriendsResultObserver(SearchFriendsActivity searchFriendsActivity) {
        super(2);
        this.activity = searchFriendsActivity;
    }
}
