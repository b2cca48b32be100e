/*
 * Click handler for a Balloon popup option that dismisses the balloon and then applies appearance
 * 1 to the fragment it holds.
 */
package app.chat.friends;

import android.view.View;

import com.skydoves.balloon.Balloon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BalloonOneClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final Balloon balloon;
    public final FriendsFragment fragment;

    public BalloonOneClick(Balloon balloon, FriendsFragment friendsFragment) {
        super(1);
        this.balloon = balloon;
        this.fragment = friendsFragment;
    }

    public void invoke2(View view) {
        // A null view fails this Kotlin null check, so nothing is dismissed or applied.
        Intrinsics.checkNotNullParameter(view, "it");
        this.balloon.dismiss();
        FriendsFragment.applyAppearance(this.fragment, 1);
    }

    @Override
    public Unit invoke(View view) {
        // Function1 entry point; the work happens in invoke2 and the result is always
        // Unit.INSTANCE.
        invoke2(view);
        return Unit.INSTANCE;
    }
}
