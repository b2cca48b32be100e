/*
 * Handles a search result delivered as a message plus an optional SmartError. An error is shown
 * through the activity's static showError; otherwise a non-null message is shown as a short Toast
 * on the activity.
 */
package app.friends;

import android.widget.Toast;

import com.torbenex.live.features.friends.activity.SearchFriendsActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.error.SmartError;

public final class SearchFriendsResultHandler extends Lambda implements Function2 {
    public final SearchFriendsActivity activity;

    public SearchFriendsResultHandler(SearchFriendsActivity searchFriendsActivity) {
        super(2);
        this.activity = searchFriendsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        SmartError smartError = (SmartError) obj2;
        // The error takes priority, so when both arguments are set the message is dropped, and
        // when both are null nothing is shown.
        if (smartError != null) {
            SearchFriendsActivity.showError(this.activity, smartError);
        } else {
            SearchFriendsActivity searchFriendsActivity = this.activity;
            if (str != null) {
                Toast.makeText(searchFriendsActivity, str, 0).show();
            }
        }
        return Unit.INSTANCE;
    }
}
