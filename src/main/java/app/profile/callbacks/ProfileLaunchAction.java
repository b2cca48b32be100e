/*
 * Click callback on a friend profile that calls accept on the profile view model. It passes the
 * activity's id and two callbacks built from the activity, FriendStatusCallbackD and
 * SetFriendCallback.
 */
package app.profile.callbacks;

import android.view.View;

import com.torbenex.live.features.profile.activity.ProfileFriendActivity;
import com.torbenex.live.features.profile.activity.ProfileViewModel;

import kotlin.jvm.functions.Function1;
import hl.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ProfileLaunchAction extends Lambda implements Function1 {
    public final ProfileFriendActivity activity;

    public ProfileLaunchAction(ProfileFriendActivity profileFriendActivity) {
        super(1);
        this.activity = profileFriendActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // The view model is fetched from the activity on every click.
        ProfileViewModel profileViewModel = this.activity.getProfileViewModel();
        String str = this.activity.id;
        // An unset id stops the click with an exception, so accept is never called without an id.
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
            throw null;
        }
        // Accepts by userId. Status and result are reported through the two callbacks.
        profileViewModel.accept(str, new FriendStatusCallbackD(this.activity), new SetFriendCallback(this.activity));
        return Unit.INSTANCE;
    }
}
