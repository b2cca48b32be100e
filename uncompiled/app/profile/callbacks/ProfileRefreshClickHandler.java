package app.profile.callbacks;

import android.view.View;

import com.torbenex.live.features.profile.activity.ProfileFriendActivity;

import gl.Function1;
import hl.Intrinsics;
import hl.LambdaBase;
import vk.Unit;

public final class ProfileRefreshClickHandler extends LambdaBase implements Function1 {
    public final ProfileFriendActivity activity;

    public ProfileRefreshClickHandler(ProfileFriendActivity profileFriendActivity) {
        super(1);
        this.activity = profileFriendActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The clicked view must be non-null. The click only reloads the rating.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.activity.loadRating();
        return Unit.INSTANCE;
    }
}
