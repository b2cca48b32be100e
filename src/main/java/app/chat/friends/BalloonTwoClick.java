/*
 * Click handler for a Balloon popup option that dismisses the balloon and then applies appearance
 * 2 to the fragment it holds.
 */
package app.chat.friends;

import android.view.View;

import com.skydoves.balloon.Balloon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BalloonTwoClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final Balloon balloon;
    public final FriendsFragment fragment;

    public BalloonTwoClick(Balloon balloon, FriendsFragment friendsFragment) {
        super(1);
        this.balloon = balloon;
        this.fragment = friendsFragment;
    }

    public void invoke2(View view) {
        // A null view throws here, before the balloon is touched.
        Intrinsics.checkNotNullParameter(view, "it");
        this.balloon.dismiss();
        FriendsFragment.applyAppearance(this.fragment, 2);
    }

    @Override
    public Unit invoke(View view) {
        // Bridge for Function1: it runs invoke2 and returns Unit.INSTANCE.
        invoke2(view);
        return Unit.INSTANCE;
    }
}
