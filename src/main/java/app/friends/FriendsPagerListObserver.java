/*
 * Two-argument callback for a friends list result on the pager screen. An error is shown as a
 * short toast, and a non-empty list puts a count badge on the second tab. The two arguments are
 * checked independently, so one call can both toast an error and update the badge.
 */
package app.friends;

import android.content.Context;

import android.widget.Toast;

import app.error.SmartError;

import app.files.StringUtils;

import app.ui.binding.FriendsPagerBinding;

import com.google.android.material.tabs.TabLayout;

import com.torbenex.live.R;

import com.torbenex.live.features.friends.activity.FriendsPagerActivity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import java.net.UnknownHostException;

import java.util.List;

import com.google.android.material.badge.BadgeDrawable;

import com.google.android.material.badge.BadgeState;

import kotlin.Unit;

public final class FriendsPagerListObserver extends Lambda implements Function2 {
    public final FriendsPagerActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        SmartError smartError = (SmartError) obj2;
        if (smartError != null) {
            Context context = this.activity;
            int stability = FriendsPagerActivity.DEFAULT_PAGER_VALUE;
            // An UnknownHostException cause is reported with the no-internet string instead of the
            // error's own message. Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context,
                    StringUtils.toStringOrEmpty(smartError.getCause() instanceof UnknownHostException
                    ? context.getString(R.string.message_no_internet) : smartError.message), 0).show();
        }
        if (list != null) {
            FriendsPagerActivity friendsPagerActivity = this.activity;
            int stability = FriendsPagerActivity.DEFAULT_PAGER_VALUE;
            // An empty list leaves the badge as it was, neither hiding it nor setting it to zero.
            if (!list.isEmpty()) {
                // Index 1 is the second tab. If the layout has fewer tabs, getTabAt returns null
                // and no badge is touched.
                TabLayout.Tab tab = ((FriendsPagerBinding) friendsPagerActivity.getBinding()).tabs.getTabAt(1);
                BadgeDrawable badge;
                if (tab != null) {
                    badge = tab.getOrCreateBadge();
                } else {
                    badge = null;
                }
                if (badge != null) {
                    badge.setVisible(true);
                }
                if (badge != null) {
                    // The badge shows the list size, e.g. a list of three entries gives 3.
                    int max = Math.max(0, list.size());
                    badge.setNumber(max);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public FriendsPagerListObserver(FriendsPagerActivity friendsPagerActivity) {
        super(2);
        this.activity = friendsPagerActivity;
    }
}
