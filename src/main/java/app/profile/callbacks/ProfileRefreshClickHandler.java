/*
 * Click callback that checks its View argument and reloads the profile rating through the
 * activity's loadRating.
 */
package app.profile.callbacks;

import android.view.View;

import com.torbenex.live.features.profile.activity.ProfileFriendActivity;

import kotlin.jvm.functions.Function1;
import hl.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ProfileRefreshClickHandler extends Lambda implements Function1 {
    public final ProfileFriendActivity activity;

    public ProfileRefreshClickHandler(ProfileFriendActivity profileFriendActivity) {
        super(1);
        this.activity = profileFriendActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // Has the same effect as ProfileRetryClickHandler; handling of the loaded rating is left
        // to the activity.
        this.activity.loadRating();
        return Unit.INSTANCE;
    }
}
