/*
 * Click callback that shows the friend options sheet for the profile's user through showFor. Both
 * the sheet field and the user field must be set, or the click ends in an exception.
 */
package app.profile.callbacks;

import android.view.View;

import com.torbenex.live.features.profile.activity.ProfileFriendActivity;

import kotlin.jvm.functions.Function1;
import hl.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.sheet2.FriendOptionsSheet;
import kotlin.Unit;
import app.model3.User2;

public final class ProfileOptionsClickHandler extends Lambda implements Function1 {
    public final ProfileFriendActivity activity;

    public ProfileOptionsClickHandler(ProfileFriendActivity profileFriendActivity) {
        super(1);
        this.activity = profileFriendActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        FriendOptionsSheet bottomSheet = this.activity.friendActions;
        // The sheet is checked before the user, so when both are unset the error names
        // friendOptionsSheet.
        if (bottomSheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("friendOptionsSheet");
            throw null;
        }
        User2 user = this.activity.user;
        if (user != null) {
            // The sheet receives the whole user object, not just its id.
            bottomSheet.showFor(user);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("user");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
