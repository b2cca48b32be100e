/*
 * Supplies a ViewPager with two fragment tabs chosen by tabType: received and sent emails for 0,
 * friends and friend requests for 1, and notifications and mentions for any other value. The
 * constructor stores tabType before it calls setupTabs, because setupTabs branches on it. Pages
 * come back through createFragment, which asks the base adapter for the fragment at that position.
 */
package app.ui;

import adapter.PageAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.email2.ReceivedEmailFragment;
import app.email2.SentEmailFragment;
import app.friendrequests.FriendRequestsFragment;
import app.friendrequests.FriendsFragment;
import app.user.ui.MentionsFragment;
import app.user.ui.NotificationsFragment;

import com.torbenex.live.R;

import kotlin.jvm.internal.Intrinsics;

public final class TabPagerAdapter extends PageAdapter {
    public final int tabType;

    public TabPagerAdapter(AppCompatActivity activity, int tabType) {
        super(activity);
        this.tabType = tabType;
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Called only after tabType is assigned, because the switch reads it.
        setupTabs();
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the fragment added at this index, e.g. position 1 for tab type 0 gives the sent
        // emails fragment.
        return this.getItem(position);
    }

    // Adds the pair of tabs that belongs to the tab type
    public final void setupTabs() {
        switch (this.tabType) {
            case 0 :
                // The order of the addItem calls sets the tab order, so the first fragment added
                // becomes position 0.
                PageAdapter.addItem(this, new ReceivedEmailFragment(), R.string.title_tab_email_received);
                PageAdapter.addItem(this, new SentEmailFragment(), R.string.title_tab_email_sent);
                return;
            case 1 :
                PageAdapter.addItem(this, new FriendsFragment(), R.string.title_friends_tab);
                PageAdapter.addItem(this, new FriendRequestsFragment(), R.string.title_friend_request_tab);
                return;
            default :
                PageAdapter.addItem(this, new NotificationsFragment(), R.string.notifications);
                PageAdapter.addItem(this, new MentionsFragment(), R.string.mentions);
        }
    }
}
