/*
 * Click callback on a friend profile that calls the profile view model's reject. It passes the
 * activity's id and two callbacks built from the activity, FriendStatusCallbackC and
 * FriendRequestCallback.
 */
package app.profile.callbacks;

import android.view.View;

import com.torbenex.live.features.profile.activity.ProfileFriendActivity;
import com.torbenex.live.features.profile.activity.ProfileViewModel;

import kotlin.jvm.functions.Function1;
import hl.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;

public final class ProfileFetchUserAction extends Lambda implements Function1 {
    public final ProfileFriendActivity activity;

    public ProfileFetchUserAction(ProfileFriendActivity profileFriendActivity) {
        super(1);
        this.activity = profileFriendActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ProfileViewModel profile = this.activity.getProfileViewModel();
        String id = this.activity.id;
        // An unset id ends the click with an exception before either callback is created or reject
        // is called.
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
            throw null;
        }
        // Both callbacks are built from the same activity and handed to the view model together.
        FriendStatusCallbackC onSuccess = new FriendStatusCallbackC(this.activity);
        FriendRequestCallback onResult = new FriendRequestCallback(this.activity);
        // Runs the friend action on the view model's coroutine scope with default context and start.
        profile.reject(id, onSuccess, onResult);
        return Unit.INSTANCE;
    }
}
