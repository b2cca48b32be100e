/*
 * Shows a gift screen made of a tab strip above a swipeable pager. getViews inflates the layout
 * and builds the binding, and throws if a required view is absent. onCreate calls super.onCreate
 * first, then reads that binding through getBinding. From it, onCreate sets up the toolbar,
 * creates the pager adapter, turns off overscroll on the pager's inner list and links the tabs to
 * the pages.
 */
package com.torbenex.live.features.gift.activity;

import app.util.AndroidVersionUtils;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import callbacks.PopupStateListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torbenex.live.R;

import app.ui.binding.ActivityGiftBinding;

import app.gift.base.GiftActivityBase;

import app.gift2.GiftTabsPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.chat2.ToolbarController;

import app.image3.w_2;

public final class GiftActivity extends GiftActivityBase {

    /**
     * Assigned in onCreate before the pager reads it; it holds the tab pages the pager shows.
     */
    public GiftTabsPagerAdapter giftPagerAdapter;

    @Override
    public final ViewBinding getViews() {
        View root = this.getLayoutInflater().inflate(R.layout.activity_gift, null, false);
        // id tracks the view being checked, so the exception below names the first one missing;
        // e.g. if the pager is found but the tabs are absent, id is left at R.id.tabs.
        int id = R.id.pager;
        ViewPager2 pager = (ViewPager2) w_2.o(root, R.id.pager);
        if (pager != null) {
            id = R.id.tabs;
            TabLayout tabs = (TabLayout) w_2.o(root, R.id.tabs);
            if (tabs != null) {
                id = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) w_2.o(root, R.id.toolbar);
                if (toolbar != null) {
                    return new ActivityGiftBinding((CoordinatorLayout) root, pager, tabs, toolbar);
                }
            }
        }

        // Reached only when a required view is absent; getResourceName turns the numeric ID into
        // its resource name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaterialToolbar toolbar = ((ActivityGiftBinding) getBinding()).toolbar;
        ToolbarController toolbarController = setupToolbar(toolbar);
        toolbarController.setTitle(R.string.gift);
        toolbarController.setHomeButtonEnabled(true);
        this.giftPagerAdapter = new GiftTabsPagerAdapter(this);
        ViewPager2 pager = ((ActivityGiftBinding) getBinding()).pager;
        GiftTabsPagerAdapter adapter = this.giftPagerAdapter;
        if (adapter != null) {
            pager.setAdapter(adapter);
            ViewPager2 viewPager2 = ((ActivityGiftBinding) getBinding()).pager;
            // ViewPager2 keeps its pages in a RecyclerView at child index 0, and this cast relies
            // on that to pass the list to disableOverscroll.
            RecyclerView recyclerView = (RecyclerView) androidx.core.view.ViewGroupKt.get(viewPager2, 0);
            AndroidVersionUtils.disableOverscroll(recyclerView);
            TabLayout tabLayout = ((ActivityGiftBinding) getBinding()).tabs;
            ViewPager2 tabPager = ((ActivityGiftBinding) getBinding()).pager;
            // Links the tab strip to the pager.
            (new TabLayoutMediator(tabLayout, tabPager, new PopupStateListener(6, this))).attach();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("giftPagerAdapter");
        }
    }

}
