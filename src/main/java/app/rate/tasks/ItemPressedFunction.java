/*
 * Kotlin function reference to RatesActivity.onItemPressed, used as the tap callback for review
 * rows. A tap on the row's icon or layout view opens the reviewer's profile screen; taps on other
 * views do nothing.
 */
package app.rate.tasks;

import android.view.View;

import com.torbenex.live.R;
import com.torbenex.live.features.profile.activity.ProfileFriendActivity;
import com.torbenex.live.features.rate.RatesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import navigation.ActivityLauncher;

import requests.RoomJoinRequest;

import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;

public final class ItemPressedFunction extends FunctionReferenceImpl implements Function2 {
    public ItemPressedFunction(Object obj) {
        // The name and JVM signature describe the referenced method; the activity given here is
        // read back as this.receiver.
        super(2, obj, RatesActivity.class, "onItemPressed", "onItemPressed(Landroid/view/View;Lcom/torbenex/live/features/rate/RateItem;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        RateItem rateItem = (RateItem) obj2;
        Intrinsics.checkNotNullParameter(view, "p0");
        Intrinsics.checkNotNullParameter(rateItem, "p1");
        RatesActivity ratesActivity = (RatesActivity) this.receiver;
        int i = RatesActivity.PLACEHOLDER;
        ratesActivity.getClass();
        int id = view.getId();
        // The decision uses the id of the tapped view, so a tap on the name or rating passes
        // straight through and returns Unit.
        if (id == R.id.icon || id == R.id.layout) {
            // The only per-row value in the request is the reviewer id, so the profile screen
            // opens on whoever wrote the review.
            RoomJoinRequest roomJoinRequest = new RoomJoinRequest<>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null, rateItem.rate.getReviewerId(), null, null, null, 32672);
            // The target is given as a Kotlin class, and the request object travels with the
            // launch.
            ActivityLauncher.launch(ratesActivity, Reflection.getOrCreateKotlinClass(ProfileFriendActivity.class), roomJoinRequest, false);
        }
        return Unit.INSTANCE;
    }
}
