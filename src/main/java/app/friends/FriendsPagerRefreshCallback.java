/*
 * One-argument callback that forwards a loading flag to the pager activity's progress display.
 */
package app.friends;

import com.torbenex.live.features.friends.activity.FriendsPagerActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class FriendsPagerRefreshCallback extends Lambda implements Function1 {
    public final FriendsPagerActivity activity;

    @Override
    public final Object invoke(Object o) {
        // Unboxing requires a non-null Boolean argument, otherwise this line throws.
        boolean booleanValue = (Boolean) o;
        activity.updateProgress(null, booleanValue);
        return Unit.INSTANCE;
    }

    public FriendsPagerRefreshCallback(FriendsPagerActivity friendsPagerActivity) {
        super(1);
        this.activity = friendsPagerActivity;
    }
}
