/*
 * Notifications screen built around a tabbed pager. onCreate binds the layout, sets up the
 * toolbar, installs a TabPagerAdapter into the ViewPager2 and links the pager to the TabLayout,
 * then lets handleIntent choose the starting page. handleIntent moves to page index 1 only when
 * the intent's FRAGMENT_DIRECTION extra equals GO_MENTIONS_FRAGMENT. onNewIntent applies the same
 * check to intents delivered to an instance that already exists.
 */
package com.torbenex.live.features.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torbenex.live.R;

import app.mention2.BaseNotificationActivity;



import app.ui.binding.NotificationBinding;

import app.ui.TabPagerAdapter;

import runtime.Intrinsics;

import app.chat2.ToolbarController;


import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class NotificationActivity extends BaseNotificationActivity {

    public static final int INITIAL_TAB = 0;
    /**
     * Assigned in onCreate and read by the tab-title callback; it is null before onCreate runs.
     */
    public TabPagerAdapter pagerAdapter;

    @Override
    public final ViewBinding getViews() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_notification, null, false);
        // The id is updated before each lookup so the error below names the missing view.
        int i2 = R.id.pager;
        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, i2);
        if (viewPager2 != null) {
            i2 = R.id.tabs;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, i2);
            if (tabLayout != null) {
                i2 = R.id.toolbar;
                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, i2);
                if (materialToolbar != null) {
                    return new NotificationBinding((CoordinatorLayout) inflate, viewPager2, tabLayout, materialToolbar);
                }
            }
        }
        // Reached when any lookup fails, with i2 naming the view that was missing; a layout
        // without R.id.tabs, for example, reports tabs.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MaterialToolbar materialToolbar = ((NotificationBinding) getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(materialToolbar, "views.toolbar");
        ToolbarController toolbarController = setupToolbar(materialToolbar);
        toolbarController.setTitle(R.string.notifications);
        toolbarController.setHomeButtonEnabled(true);
        pagerAdapter = new TabPagerAdapter(this, 2);
        ViewPager2 viewPager2 = ((NotificationBinding) getBinding()).pager;
        TabPagerAdapter tabPagerAdapter = this.pagerAdapter;
        if (tabPagerAdapter != null) {
            viewPager2.setAdapter(tabPagerAdapter);
            // Child 0 of a ViewPager2 is its internal RecyclerView, so the next lines turn off its
            // overscroll glow at the first and last pages.
            ViewPager2 viewPager22 = ((NotificationBinding) getBinding()).pager;
            Intrinsics.checkNotNullExpressionValue(viewPager22, "views.pager");
            ((RecyclerView) viewPager22.getChildAt(0)).setOverScrollMode(View.OVER_SCROLL_NEVER);
            // attach() has to come after setAdapter above, because TabLayoutMediator needs the
            // pager to have an adapter. Each tab's text is the adapter's title for that position.
            new TabLayoutMediator(((NotificationBinding) getBinding()).tabs, ((NotificationBinding) getBinding()).pager, (tab, position) -> tab.setText(tabPagerAdapter.getTitle(position))).attach();
            // The intent is handled only after the adapter is set, so setCurrentItem has pages to
            // move to.
            handleIntent(getIntent());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
        throw null;
    }

    public final void handleIntent(Intent intent) {
        // A null intent, a missing extra or any other value leaves the pager on its current page.
        String stringExtra = intent != null ? intent.getStringExtra("FRAGMENT_DIRECTION") : null;
        if (Intrinsics.areEqual(stringExtra, "GO_MENTIONS_FRAGMENT")) {
            ((NotificationBinding) getBinding()).pager.setCurrentItem(1);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Unlike onCreate, this path reuses the existing pager, so a mentions request switches the
        // visible page in place.
        super.onNewIntent(intent);
        handleIntent(intent);
    }
}
