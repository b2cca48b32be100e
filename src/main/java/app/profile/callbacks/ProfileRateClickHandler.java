/*
 * Click callback that opens the rates screen for another user's profile, but only when the user's
 * canRate flag is false and its locked flag is false. In any other case the click does nothing.
 * The request carries the activity's id and the user's username and is launched with
 * RatesActivity.
 */
package app.profile.callbacks;

import android.view.View;

import com.torbenex.live.features.profile.activity.ProfileFriendActivity;
import com.torbenex.live.features.rate.RatesActivity;

import kotlin.jvm.functions.Function1;
import navigation.ActivityLauncher;
import requests.RoomJoinRequest;
import kotlin.jvm.internal.Reflection;
import hl.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;
import kotlin.Unit;
import app.model3.User2;

public final class ProfileRateClickHandler extends Lambda implements Function1 {
    public final ProfileFriendActivity activity;

    public ProfileRateClickHandler(ProfileFriendActivity profileFriendActivity) {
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
        } else if (!user.getCanRate()) {
            User2 user2 = this.activity.user;
            if (user2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("user");
                throw null;
            } else if (!user2.getLocked()) {
                RoomJoinRequest request = new RoomJoinRequest<>(ShareTarget.RATE, ListCategory.DEFAULT, UserAction.DEFAULT, null, null, null, null, null, null, 32736);
                // The id comes from the activity's id field, which must be set, rather than from
                // the user object.
                String str = this.activity.id;
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("id");
                    throw null;
                }
                request.id = str;
                User2 user3 = this.activity.user;
                if (user3 != null) {
                    request.name = user3.getUsername();
                    ActivityLauncher.launch(this.activity, Reflection.getOrCreateKotlinClass(RatesActivity.class), request, false);
                    return Unit.INSTANCE;
                }
                // Reached only if user becomes unset after the earlier checks, so the click ends
                // in an exception.
                Intrinsics.throwUninitializedPropertyAccessException("user");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
