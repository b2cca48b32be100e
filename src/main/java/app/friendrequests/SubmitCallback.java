/*
 * Finishes an unfriend request on the friends screen. An error goes to the fragment's error
 * handler. Otherwise the user's row is removed and the server message, if any, is shown as a short
 * toast.
 */
package app.friendrequests;

import android.widget.Toast;

import app.error.SmartError;
import app.users.list.UserItem;
import kotlin.jvm.functions.Function2;
import hl.Intrinsics;
import kotlin.jvm.internal.Lambda;
import participant.BridgeTableAdapter;
import kotlin.Unit;

public final class SubmitCallback extends Lambda implements Function2 {
    public final FriendsFragment fragment;
    public final UserItem item;

    public SubmitCallback(FriendsFragment friendsFragment, UserItem userItem) {
        // Arity 2: the function takes a message and an error.
        super(2);
        this.fragment = friendsFragment;
        this.item = userItem;
    }

    // On success removes the item and shows the returned message.
    @Override public final Object invoke(Object obj, Object obj2) {
        // The first argument is an optional message and the second an optional error. A non-null
        // error wins even if a message is present.
        String str = (String) obj;
        SmartError smartError = (SmartError) obj2;
        if (smartError != null) {
            FriendsFragment.handleError(this.fragment, smartError);
        } else {
            FriendsFragment friendsFragment = this.fragment;
            BridgeTableAdapter adapter = friendsFragment.adapter;
            if (adapter == null) {
                Intrinsics.l("adapter");
                throw null;
            }
            // Runs only on success, so a failed request leaves the row in the list.
            adapter.remove(this.item);
            // No message means the row just disappears, with no toast.
            if (str != null) {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.fragment.requireContext(), str, 0).show();
            }
        }
        return Unit.INSTANCE;
    }
}
