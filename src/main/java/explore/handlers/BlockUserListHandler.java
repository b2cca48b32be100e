/*
 * Callback for a loaded blocked-user list with a possible error. Errors go to the activity's error
 * display; otherwise the list replaces the adapter's items.
 */
package explore.handlers;

import com.torbenex.live.features.explore.activity.BlockUserActivity;

import java.util.List;

import app.error.SmartError;
import app.leaderboard.ListPage;
import app.ui.base.BaseActivity;
import app.ui.binding.BlockUserBinding;

public final class BlockUserListHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final BlockUserActivity activity;

    public BlockUserListHandler(BlockUserActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object usersArg, Object errorArg) {
        List users = (List) usersArg;
        SmartError error = (SmartError) errorArg;
        hl.i_2.f(users, "users");
        if (error != null) {
            activity.showError(error);
        } else {
            // The empty view is hidden (8 is View.GONE) only when entries arrived. An empty list
            // leaves its current visibility untouched.
            if (users.size() > 0) {
                BaseActivity activity = this.activity;
                ((BlockUserBinding) activity.getBinding()).emptyView.setVisibility(8);
            }
            ListPage adapter = activity.adapter;
            // A missing adapter ends the call with an exception instead of dropping the data
            // silently.
            if (adapter == null) {
                hl.i_2.l("adapter");
                throw null;
            }
            adapter.setItems(users);
        }
        return vk.k_2.a;
    }
}
