package app.chat.friends;

import android.content.Intent;
import android.view.View;

import app.home.model.HomeFriendsItem;

import com.torbenex.live.R;
import com.torbenex.live.features.friends.activity.SearchFriendsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dispatches clicks by view id. Ids other than refresh and search are ignored.
 */
public final class FriendsClickHandler extends hl.h_2 implements Function2<View, HomeFriendsItem, Unit> {
    public FriendsClickHandler(Object obj) {
        super(2, obj, FriendsFragment.class, "onRefreshSerarch", "onRefreshSerarch(Landroid/view/View;Lcom/torbenex/live/features/home/model/HomeFriendsItem;)V");
    }

    @Override
    public Unit invoke(View view, HomeFriendsItem homeFriendsItem) {
        invoke2(view, homeFriendsItem);
        return Unit.INSTANCE;
    }

    public final void invoke2(View view, HomeFriendsItem homeFriendsItem) {
        Intrinsics.checkNotNullParameter(view, "p0");
        Intrinsics.checkNotNullParameter(homeFriendsItem, "p1");
        FriendsFragment fragment = (FriendsFragment) this.r;
        int i = FriendsFragment.DEFAULT_INDEX;
        fragment.getClass();
        int id = view.getId();
        if (id != R.id.btnRefreshFriend) {
            if (id == R.id.btnSearch) {
                hl.d activityClass = hl.t_2.a(SearchFriendsActivity.class);
                // Request code 102 identifies this launch when its result returns.
                fragment.startActivityForResult(new Intent(fragment.r0(), z5.m_2.n(activityClass)), 102);
            }
        } else {
            // Resets offset, progress, the friends list and page before reloading, so the reload
            // starts again from the first page.
            fragment.offset = 0;
            fragment.toggleProgress(false);
            fragment.resetFriends();
            fragment.page = 0;
            try {
                // Post-increment passes page 0 to the load and leaves page at 1 for the next
                // request. An exception from the load call is swallowed.
                fragment.getFriendsViewModel().loadFriends(fragment.page++, FriendsLoadingCallback.INSTANCE, new FriendsResultCallback(fragment));
            } catch (Exception ignored) {
            }
        }
    }
}
