/*
 * Click callback that opens the rates screen for the profile's own user. It builds a RATE request,
 * fills in the user's id and username, and launches RatesActivity with that request as payload. An
 * unset user ends the click with an exception instead of a launch.
 */
package app.profile.callbacks;

import android.view.View;

import com.torbenex.live.features.profile.activity.MyProfileActivity;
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

public final class MyProfileRateClickHandler extends Lambda implements Function1 {
    public final MyProfileActivity activity;

    public MyProfileRateClickHandler(MyProfileActivity myProfileActivity) {
        super(1);
        this.activity = myProfileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        MyProfileActivity myProfileActivity = this.activity;
        // The request is built before the user check. If user is unset, this throws and the
        // request is dropped.
        RoomJoinRequest request = new RoomJoinRequest<>(ShareTarget.RATE, ListCategory.DEFAULT, UserAction.DEFAULT, null, null, null, null, null, null, 32736);
        // user is read twice, for the id and again for the name, and each read is null-checked
        // separately.
        User2 user = myProfileActivity.user;
        if (user != null) {
            // Both the id and the username come from user.
            request.id = user.getId();
            User2 user2 = myProfileActivity.user;
            if (user2 != null) {
                request.name = user2.getUsername();
                ActivityLauncher.launch(myProfileActivity, Reflection.getOrCreateKotlinClass(RatesActivity.class), request, false);
                return Unit.INSTANCE;
            }
            // Reached only if user becomes null between the two reads; the throw null afterwards
            // means this path never returns normally.
            Intrinsics.throwUninitializedPropertyAccessException("user");
            throw null;
        }
        // With user unset, the exception propagates out of invoke to whatever dispatched the
        // click.
        Intrinsics.throwUninitializedPropertyAccessException("user");
        throw null;
    }
}
