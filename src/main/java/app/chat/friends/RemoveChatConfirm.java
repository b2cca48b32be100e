/*
 * Loading callback that shows or hides the fragment's "Removing Chat..." indicator according to
 * the Boolean it receives.
 */
package app.chat.friends;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemoveChatConfirm extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final FriendsFragment fragment;

    public RemoveChatConfirm(FriendsFragment friendsFragment) {
        super(1);
        this.fragment = friendsFragment;
    }

    public Unit invoke2(boolean loading) {
        FriendsFragment friendsFragment = this.fragment;
        int i = FriendsFragment.DEFAULT_INDEX;
        // The flag is passed straight through with the fixed label, so both the start and the end
        // of removal reuse this callback.
        friendsFragment.showLoading("Removing Chat...", loading);
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Boolean bool) {
        // Unboxing means a null Boolean throws before showLoading runs.
        return invoke2(bool.booleanValue());
    }
}
