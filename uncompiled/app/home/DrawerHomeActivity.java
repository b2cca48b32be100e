package app.home;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

import app.ui.base.BaseActivity;
import app.ui.binding.HomeBinding;
import hl.i_2;

/**
 * Base for screens with a start-side navigation drawer. Subclasses supply the view ids and react
 * to item picks.
 */
public abstract class DrawerHomeActivity extends BaseActivity<HomeBinding> implements NavigationView.a_2 {
    public androidx.appcompat.app.b_2 toggle;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;

    /**
     * Must name a DrawerLayout in the content view; a view of another type throws
     * ClassCastException in onCreate.
     */
    public abstract int getDrawerLayoutId();

    public abstract int getNavigationViewId();

    /**
     * This item is checked and fired once during onCreate.
     */
    public abstract int getDefaultMenuItemId();

    public abstract void onDrawerItemSelected(int itemId);

    // Closes the start drawer if it is open; returns whether it was open.
    public final boolean closeDrawerIfOpen() {
        DrawerLayout drawerLayout1 = this.drawerLayout;
        if (drawerLayout1 == null) {
            i_2.l("drawer");
            throw null;
        }
        // 8388611 is Gravity.START, so only the start-side drawer is looked at. A missing drawer
        // counts as closed.
        View drawerView = drawerLayout1.e(8388611);
        if (drawerView != null ? DrawerLayout.n(drawerView) : false) {
            DrawerLayout drawerLayout2 = this.drawerLayout;
            if (drawerLayout2 == null) {
                i_2.l("drawer");
                throw null;
            }
            drawerLayout2.c();
            return true;
        }
        return false;
    }

    public void onDrawerOpened() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = findViewById(getDrawerLayoutId());
        i_2.e(view, "findViewById(drawerLayoutId)");
        this.drawerLayout = (DrawerLayout) view;
        View view1 = findViewById(getNavigationViewId());
        i_2.e(view1, "findViewById(navigationViewId)");
        this.navigationView = (NavigationView) view1;
        // The toggle uses the binding's drawer and toolbar, not the view found by
        // getDrawerLayoutId().
        DrawerLayout drawerLayout = ((HomeBinding) getBinding()).drawer;
        MaterialToolbar materialToolbar = ((HomeBinding) getBinding()).toolbar;
        this.toggle = new androidx.appcompat.app.b_2(this, drawerLayout, materialToolbar) {
            @Override
            public final void c(View drawerView) {
                i_2.f(drawerView, "drawerView");
                // This is the only path to the onDrawerOpened hook. The other callback calls no
                // hook.
                DrawerHomeActivity.this.onDrawerOpened();
            }

            @Override
            public final void d(View drawerView) {
                i_2.f(drawerView, "drawerView");
                DrawerHomeActivity.this.getClass();
            }
        };
        // The toggle must be in the drawer's list to receive the open and close callbacks above.
        DrawerLayout drawerLayout1 = ((HomeBinding) getBinding()).drawer;
        androidx.appcompat.app.b_2 drawerToggle = this.toggle;
        if (drawerToggle == null) {
            i_2.l("toggle");
            throw null;
        }
        // Registers the toggle as a drawer listener.
        if (drawerLayout1.J == null) {
            drawerLayout1.J = new ArrayList<>();
        }
        drawerLayout1.J.add(drawerToggle);
        NavigationView navigationView = ((HomeBinding) getBinding()).navView;
        // The listener must be set before the next line, or the default item's action would not
        // reach c().
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setCheckedItem(getDefaultMenuItemId());
        // Fires the default item's action as if it were tapped, so the first screen content is
        // chosen at startup.
        navigationView.getMenu().performIdentifierAction(getDefaultMenuItemId(), 0);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        i_2.f(item, "item");
        androidx.appcompat.app.b_2 drawerToggle = this.toggle;
        if (drawerToggle == null) {
            i_2.l("toggle");
            throw null;
        }
        boolean bool = false;
        // Only the toolbar home item is consumed here, and only while the toggle's e flag is set.
        // Everything else goes to super.
        if (item.getItemId() == android.R.id.home && drawerToggle.e) {
            drawerToggle.g();
            bool = true;
        }
        if (!bool)
            bool = super.onOptionsItemSelected(item);
        return bool;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open start drawer first and only leaves the screen when it was already
        // closed.
        if (!closeDrawerIfOpen()) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The toggle is created in onCreate. Reaching this before then ends in a throw.
        androidx.appcompat.app.b_2 drawerToggle = this.toggle;
        if (drawerToggle == null) {
            i_2.l("toggle");
            throw null;
        }
        drawerToggle.f();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        i_2.f(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        androidx.appcompat.app.b_2 drawerToggle = this.toggle;
        if (drawerToggle == null) {
            i_2.l("toggle");
            throw null;
        }
        // Both toggle calls come after super so they act on the new configuration.
        drawerToggle.a.d();
        drawerToggle.f();
    }

    @Override
    public final void c(MenuItem item) {
        i_2.f(item, "item");
        item.getItemId();
        onDrawerItemSelected(item.getItemId());
        // Closing comes after the subclass handler, so the handler runs while the drawer is still
        // open.
        closeDrawerIfOpen();
    }
}
