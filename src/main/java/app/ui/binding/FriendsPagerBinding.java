/*
 * Keeps the pager, its tab strip and the toolbar of the friends screen together under the
 * coordinator root. The fields are final and filled once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of activity_friends_pager: the pager of the friends and requests tabs, its tabs and the toolbar.
 */
public final class FriendsPagerBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final ViewPager2 pager;
    public final TabLayout tabs;
    public final MaterialToolbar toolbar;

    /**
     * Takes the views positionally as root, pager, tabs, toolbar. Callers that connect the tabs to
     * the pager read both views from this binding.
     */
    public FriendsPagerBinding(CoordinatorLayout rootView, ViewPager2 pager, TabLayout tabs, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
