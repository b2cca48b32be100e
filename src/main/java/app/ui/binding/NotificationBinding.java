/*
 * Keeps the notification screen's toolbar, tab strip and ViewPager2 together; the constructor only
 * stores them and getRoot returns the coordinator layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds activity_notification: the toolbar, the tabs (notifications, mentions) and their pager.
 */
public final class NotificationBinding implements ViewBinding {
    public final CoordinatorLayout root;
    /**
     * Nothing here connects pager and tabs; callers must link them, for example with
     * TabLayoutMediator.
     */
    public final ViewPager2 pager;
    public final TabLayout tabs;
    public final MaterialToolbar toolbar;

    public NotificationBinding(CoordinatorLayout root, ViewPager2 pager, TabLayout tabs, MaterialToolbar toolbar) {
        this.root = root;
        this.pager = pager;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
