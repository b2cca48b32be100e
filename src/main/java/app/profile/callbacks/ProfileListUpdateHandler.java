/*
 * Two-argument callback for the recent-activity load. A SmartError is shown on the activity;
 * otherwise the list is passed to showRecentActivity.
 */
package app.profile.callbacks;

import com.torbenex.live.features.profile.activity.ProfileFriendActivity;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.error.SmartError;

public final class ProfileListUpdateHandler extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final ProfileFriendActivity activity;

    public ProfileListUpdateHandler(ProfileFriendActivity profileFriendActivity) {
        super(2);
        this.activity = profileFriendActivity;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        List list = (List) obj;
        SmartError smartError = (SmartError) obj2;
        // Only the error is null-checked, so a null list with no error still reaches
        // showRecentActivity.
        if (smartError != null) {
            this.activity.showError(smartError);
        } else {
            this.activity.showRecentActivity(list);
        }
        return Unit.INSTANCE;
    }
}
