/*
 * Click handler for people rows that opens a user's profile. Only clicks on the layout or
 * profilePhoto views act; it builds a RoomJoinRequest for the row's user id and launches
 * MyProfileActivity when that id matches the session user's id, or ProfileFriendActivity
 * otherwise.
 */
package app.people;

import android.view.View;

import com.torbenex.live.features.people.PeopleActivity;
import com.torbenex.live.features.profile.activity.MyProfileActivity;
import com.torbenex.live.features.profile.activity.ProfileFriendActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import navigation.ActivityLauncher;

import requests.RoomJoinRequest;

import session.SessionStore;

import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;

public final class ProfileOpenAction extends Lambda implements Function2 {
    public final PeopleActivity activity;
    public ProfileOpenAction(PeopleActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object adminView, Object peopleItem) {
        View view = (View) adminView;
        PeopleItem item = (PeopleItem) peopleItem;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(item, "item");
        int tag = PeopleActivity.DEFAULT_OFFSET;

        PeopleActivity this$0 = this.activity;
        // Clicks from any other child view fall through and return Unit without navigating.
        if (view.getId() == com.torbenex.live.R.id.layout || view.getId() == com.torbenex.live.R.id.profilePhoto) {
            RoomJoinRequest carrier = new RoomJoinRequest<>(
                    ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT,
                    null, null, item.item.getId(),
                    null, null, null, 32672);
            String userId = item.item.getId();
            SessionStore pref = this$0.controller;
            // controller is a Kotlin lateinit property; before it is set, this throws
            // UninitializedPropertyAccessException named "pref".
            if (pref == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                throw null;
            }
            // Intrinsics.areEqual is null-safe. Example: row id "7" against session id "7" opens
            // MyProfileActivity, while "7" against "9" opens ProfileFriendActivity with the same
            // request.
            ActivityLauncher.launch(this$0, Reflection.getOrCreateKotlinClass(Intrinsics.areEqual(userId, pref.getUserId()) ?
                    MyProfileActivity.class : ProfileFriendActivity.class), carrier, false);
        }
        return Unit.INSTANCE;
    }

}
