/*
 * Click handler for a Balloon popup option: when invoked with the clicked view it dismisses the
 * balloon, then applies appearance 4 to the fragment it holds.
 */
package app.chat.friends;

import android.view.View;

import com.skydoves.balloon.Balloon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BalloonFourClick extends Lambda<Unit> implements Function1<View, Unit> {
    final Balloon balloon;
    final FriendsFragment fragment;

    public BalloonFourClick(Balloon balloon, FriendsFragment friendsFragment) {
        super(1);
        this.balloon = balloon;
        this.fragment = friendsFragment;
    }

    @Override
    public Unit invoke(View view) {
        // Adapts to Kotlin's Function1 by delegating to invoke2 and returning Unit.INSTANCE.
        invoke2(view);
        return Unit.INSTANCE;
    }

    public void invoke2(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // The balloon is dismissed before applyAppearance runs, so the popup is already closed
        // whatever that call does.
        this.balloon.dismiss();
        FriendsFragment.applyAppearance(this.fragment, 4);
    }
}
