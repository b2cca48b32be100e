/*
 * Inflates the home screen and checks that its four required children exist. inflate is the only
 * factory shown here besides the public constructor, and it always inflates with no parent. The
 * lookups run in a fixed order, and the first one to fail ends the chain with an exception naming
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.torbenex.live.R;

/**
 * Binds activity_home: the drawer with its navigation view, and the toolbar, tabs and pager of the
 * Home screen.
 */
public final class HomeBinding implements ViewBinding {
    /**
     * Doubles as the root view: getRoot returns this field.
     */
    public final DrawerLayout drawer;
    public final MaterialToolbar toolbar;
    public final NavigationView navView;
    public final TabLayout tabs;
    public final ViewPager2 pager;

    public HomeBinding(DrawerLayout drawer, MaterialToolbar toolbar, NavigationView navView, TabLayout tabs, ViewPager2 pager) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.navView = navView;
        this.tabs = tabs;
        this.pager = pager;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, the drawer is detached when returned, and its own
        // layout_ attributes are not applied until a host adds it.
        View root = inflater.inflate(R.layout.activity_home, null, false);
        // id names the view being looked up, so the exception reports the first one missing.
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            // The id is updated before each lookup. For example, if the toolbar is found but the
            // navigation view is not, id holds R.id.navigation_view when control reaches the
            // throw.
            id = R.id.navigation_view;
            NavigationView navView = ViewBindings.findChildViewById(root, id);
            if (navView != null) {
                id = R.id.tabs;
                TabLayout tabs = ViewBindings.findChildViewById(root, id);
                if (tabs != null) {
                    id = R.id.pager;
                    ViewPager2 pager = ViewBindings.findChildViewById(root, id);
                    if (pager != null) {
                        // The cast needs the layout root to be a DrawerLayout. It runs only after
                        // all four children are found.
                        return new HomeBinding((DrawerLayout) root, toolbar, navView, tabs, pager);
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because a successful chain returns before
        // this line.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Returns the drawer typed as View; use the drawer field for DrawerLayout calls.
     */
    @Override
    public View getRoot() {
        return drawer;
    }
}
