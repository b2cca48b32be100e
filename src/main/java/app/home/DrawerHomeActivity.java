/*
 * Base home screen that wires a navigation drawer to the toolbar and forwards menu picks to
 * subclasses. Subclasses supply the drawer and navigation view ids and a default item. onCreate
 * looks those views up, builds an ActionBarDrawerToggle on the binding's drawer and toolbar, and
 * selects the default item, which immediately runs onDrawerItemSelected. Later picks arrive
 * through onNavigationItemSelected, which forwards the id and closes the drawer. The toggle is
 * shared by the options-menu, post-create and configuration callbacks, so onCreate must run before
 * any of them.
 */
package app.home;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.torbenex.live.R;

import app.ui.base.BaseActivity;
import app.ui.binding.HomeBinding;
import hl.i_2;

public abstract class DrawerHomeActivity extends BaseActivity<HomeBinding> implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set once in onCreate; every later use ends with throw null if it is still unset.
     */
    public ActionBarDrawerToggle toggle;
    /**
     * Found through getDrawerLayoutId, while the toggle watches the binding's drawer, so
     * closeDrawerIfOpen acts on the drawer the toggle drives only when both name the same view.
     */
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;

    public abstract int getDrawerLayoutId();

    public abstract int getNavigationViewId();

    public abstract int getDefaultMenuItemId();

    /**
     * Called for every navigation pick, including the default item chosen at creation, before the
     * drawer is closed.
     */
    public abstract void onDrawerItemSelected(int itemId);

    // Closes the start drawer if it is open; returns whether it was open.
    public final boolean closeDrawerIfOpen() {
        DrawerLayout drawerLayout1 = this.drawerLayout;
        if (drawerLayout1 == null) {
            i_2.l("drawer");
            throw null;
        }
        if (drawerLayout1.isDrawerOpen(8388611)) {
            DrawerLayout drawerLayout2 = this.drawerLayout;
            if (drawerLayout2 == null) {
                i_2.l("drawer");
                throw null;
            }
            drawerLayout2.closeDrawers();
            return true;
        }
        return false;
    }

    /**
     * Empty hook a subclass can override; the toggle calls it each time the drawer finishes
     * opening.
     */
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
        DrawerLayout drawerLayout = ((HomeBinding) getBinding()).drawer;
        MaterialToolbar materialToolbar = ((HomeBinding) getBinding()).toolbar;
        this.toggle = new ActionBarDrawerToggle(this, drawerLayout, materialToolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public final void onDrawerOpened(View drawerView) {
                i_2.f(drawerView, "drawerView");
                DrawerHomeActivity.this.onDrawerOpened();
            }

            @Override
            public final void onDrawerClosed(View drawerView) {
                i_2.f(drawerView, "drawerView");
                DrawerHomeActivity.this.getClass();
            }
        };
        DrawerLayout drawerLayout1 = ((HomeBinding) getBinding()).drawer;
        ActionBarDrawerToggle drawerToggle = this.toggle;
        if (drawerToggle == null) {
            i_2.l("toggle");
            throw null;
        }
        // Registers the toggle as a drawer listener.
        drawerLayout1.addDrawerListener(drawerToggle);
        NavigationView navigationView = ((HomeBinding) getBinding()).navView;
        // The listener must be in place before performIdentifierAction below, or the default
        // item's selection would not reach onDrawerItemSelected.
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setCheckedItem(getDefaultMenuItemId());
        // Runs the default item through the menu callback, so onNavigationItemSelected fires
        // during onCreate; drawerLayout is already assigned above, which closeDrawerIfOpen needs
        // at that point.
        navigationView.getMenu().performIdentifierAction(getDefaultMenuItemId(), 0);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        i_2.f(item, "item");
        ActionBarDrawerToggle drawerToggle = this.toggle;
        if (drawerToggle == null) {
            i_2.l("toggle");
            throw null;
        }
        // Only the toolbar home item is consumed here, and only while the toggle shows the drawer
        // indicator. Everything else goes to super.
        boolean bool = drawerToggle.onOptionsItemSelected(item);
        if (!bool)
            bool = super.onOptionsItemSelected(item);
        return bool;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and leaves the screen only when none was open.
        if (!closeDrawerIfOpen()) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ActionBarDrawerToggle drawerToggle = this.toggle;
        if (drawerToggle == null) {
            i_2.l("toggle");
            throw null;
        }
        // Runs after restore so the toolbar indicator matches whether the drawer came back open or
        // closed.
        drawerToggle.syncState();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        i_2.f(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        ActionBarDrawerToggle drawerToggle = this.toggle;
        if (drawerToggle == null) {
            i_2.l("toggle");
            throw null;
        }
        // The toggle call comes after super so it acts on the new configuration.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        i_2.f(item, "item");
        item.getItemId();
        onDrawerItemSelected(item.getItemId());
        closeDrawerIfOpen();
        // Returning true marks the picked item as selected in the navigation view.
        return true;
    }
}
