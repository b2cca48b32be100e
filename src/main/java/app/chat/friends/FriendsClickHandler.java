/*
 * Function reference bound to a FriendsFragment that handles the friends header's buttons by view
 * id. The refresh button resets offset, progress, list and page and reloads online friends from
 * page 0. The search button starts SearchFriendsActivity for a result with request code 102, and
 * any other id is ignored.
 */
package app.chat.friends;

import android.content.Intent;
import android.view.View;

import app.home.adapter.HomeFriendsAdapter;

import com.torbenex.live.R;
import com.torbenex.live.features.friends.activity.SearchFriendsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FriendsClickHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public FriendsClickHandler(Object obj) {
        super(2, obj, FriendsFragment.class, "onRefreshSerarch", "onRefreshSerarch(Landroid/view/View;Lcom/torbenex/live/features/home/model/HomeFriendsItem;)V", 0);
    }

    @Override
    public Unit invoke(Object view, Object homeFriendsItem) {
        // The untyped arguments are cast, so a second argument that is not a HomeFriendsAdapter
        // throws ClassCastException.
        invoke2((View) view, (HomeFriendsAdapter) homeFriendsItem);
        return Unit.INSTANCE;
    }

    public final void invoke2(View view, HomeFriendsAdapter homeFriendsItem) {
        Intrinsics.checkNotNullParameter(view, "p0");
        Intrinsics.checkNotNullParameter(homeFriendsItem, "p1");
        FriendsFragment fragment = (FriendsFragment) this.receiver;
        int i = FriendsFragment.DEFAULT_INDEX;
        fragment.getClass();
        int id = view.getId();
        if (id != R.id.btnRefreshFriend) {
            if (id == R.id.btnSearch) {
                kotlin.reflect.KClass activityClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SearchFriendsActivity.class);
                fragment.startActivityForResult(new Intent(fragment.requireContext(), kotlin.jvm.JvmClassMappingKt.getJavaClass(activityClass)), 102);
            }
        } else {
            // Offset, list and page are all cleared before the load, so the reload starts from a
            // reset state.
            fragment.offset = 0;
            fragment.toggleProgress(false);
            fragment.resetFriends();
            fragment.page = 0;
            try {
                // page++ passes 0 and leaves page at 1 for the next load. Any exception from
                // starting the load is swallowed, which leaves the fragment in its reset state.
                fragment.getFriendsViewModel().loadOnlineFriends(EmptyBooleanHandler.INSTANCE, fragment.page++, new FriendsResultCallback(fragment));
            } catch (Exception ignored) {
            }
        }
    }
}
