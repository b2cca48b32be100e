/*
 * Click callback for the friend button on another user's profile. When the user has a pending
 * request it calls reject with the user's id; otherwise it calls request with the activity's id.
 * Each branch passes its own status and result callbacks built from the activity.
 */
package app.profile.callbacks;

import android.view.View;

import com.torbenex.live.features.profile.activity.ProfileFriendActivity;
import com.torbenex.live.features.profile.activity.ProfileViewModel;

import kotlin.jvm.functions.Function1;
import hl.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.model3.User2;

public final class ProfileFriendRequestHandler extends Lambda implements Function1 {
    public final ProfileFriendActivity activity;

    public ProfileFriendRequestHandler(ProfileFriendActivity profileFriendActivity) {
        super(1);
        this.activity = profileFriendActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        User2 user = this.activity.user;
        if (user == null) {
            Intrinsics.throwUninitializedPropertyAccessException("user");
            throw null;
        } else if (user.getPending()) {
            ProfileViewModel profileViewModel = this.activity.getProfileViewModel();
            User2 user2 = this.activity.user;
            if (user2 != null) {
                profileViewModel.reject(user2.getId(), new FriendStatusCallback(this.activity), new CancelRequestCallback(this.activity));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("user");
                throw null;
            }
        } else {
            ProfileViewModel profileViewModel2 = this.activity.getProfileViewModel();
            String str2 = this.activity.id;
            // The request branch needs the id field to be set and does not consult the user object
            // again.
            if (str2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("id");
                throw null;
            }
            profileViewModel2.request(str2, new FriendStatusCallbackE(this.activity), new AddFriendCallback(this.activity));
        }
        return Unit.INSTANCE;
    }
}
