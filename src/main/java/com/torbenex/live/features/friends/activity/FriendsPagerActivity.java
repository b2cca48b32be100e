/*
 * Hosts the friends screen, made of a toolbar, tabs and a ViewPager2 whose pages come from
 * TabPagerAdapter. onCreate builds the views from getViews, links the tabs to the pager, and asks
 * UserViewModel to load friend requests with two callbacks bound to this activity. onResult turns
 * a count into a badge on the second tab. The search menu item opens SearchFriendsActivity with
 * request code 110, and onActivityResult reacts to that same code by dispatching a join request
 * when the returned item names a chat room.
 */
package com.torbenex.live.features.friends.activity;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeState;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.FriendsPagerBinding;

import listeners.ItemTouchListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torbenex.live.R;
import com.torbenex.live.features.user.viewmodel.UserViewModel;

import app.model3.ChatRoom;


import app.friends.FriendsPagerBaseActivity;
import app.friends.FriendsPagerListObserver;
import app.friends.FriendsPagerRefreshCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import navigation.ActivityLauncher;

import app.ui.TabPagerAdapter;

import requests.RoomJoinRequest;

import app.model4.ActionStateItem;

import app.user.coroutines.FriendRequestsLoader;

import app.chat2.ToolbarController;

import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;


public final class FriendsPagerActivity extends FriendsPagerBaseActivity {
    public static final int DEFAULT_PAGER_VALUE = 0;
    /**
     * Assigned once in onCreate and then handed to the pager; before that point it is null.
     */
    public TabPagerAdapter adapter;
    /**
     * Resolved on the first getValue, not at construction. The three producers supply this
     * activity's ViewModelStore, default factory and default creation extras, so the UserViewModel
     * is scoped to the activity and survives recreation on a configuration change.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserViewModel.class), new FriendsPagerStoreProducer(this), new FriendsPagerFactoryProducer(this), new FriendsPagerExtrasProducer(this));

    @Override
    public final ViewBinding getViews() {
        // Inflates without a parent, then looks up each child in order; i tracks the id being
        // checked so the exception below names the first one that is missing.
        View inflate = getLayoutInflater().inflate(R.layout.activity_friends_pager, null, false);
        int i = R.id.pager;
        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.pager);
        if (viewPager2 != null) {
            i = R.id.tabs;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tabs);
            if (tabLayout != null) {
                i = R.id.toolbar;
                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                if (materialToolbar != null) {
                    return new FriendsPagerBinding((CoordinatorLayout) inflate, viewPager2, tabLayout, materialToolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    // Shows the count from the model as a badge on the second tab.
    @Override
    public final void onResult(RoomJoinRequest model) {
        // extra must be a non-null decimal integer string: checkNotNull throws on null, and
        // parseInt throws NumberFormatException otherwise. For extra "3" the second tab gets a
        // visible badge showing 3. For "0" or a negative value nothing changes, so a badge already
        // on the tab stays as it was.
        String value = model.extra;
        Intrinsics.checkNotNull(value);
        if (Integer.parseInt(value) > 0) {
            BadgeDrawable badge = null;
            // Index 1 is the second tab; if there are fewer tabs, getTabAt returns null and no
            // badge is made.
            TabLayout.Tab tab = ((FriendsPagerBinding) requireViews()).tabs.getTabAt(1);
            if (tab != null) {
                badge = tab.getOrCreateBadge();
            }
            if (badge != null) {
                badge.setVisible(true);
            }
            if (badge != null) {
                String count = model.extra;
                Intrinsics.checkNotNull(count);
                int max = Math.max(0, Integer.parseInt(count));
                badge.setNumber(max);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean matches = true;
        // Only a RESULT_OK (-1) reply to request 110 is handled, which is the code
        // onOptionsItemSelected uses to launch search.
        if (!(requestCode == 110 && resultCode == -1)) {
            matches = false;
        }
        if (matches) {
            ActionStateItem actionStateItem = ActivityLauncher.getExtra(data);
            if (actionStateItem != null) {
                // A returned item that is not a room share, or that has no ChatRoom parent, is
                // ignored; otherwise a fresh JOIN request for that room is dispatched from this
                // activity.
                if (((RoomJoinRequest) actionStateItem).type == ShareTarget.ROOM) {
                    ChatRoom room = (ChatRoom) ((RoomJoinRequest) actionStateItem).parentItem;
                    if (room != null) {
                        ActivityLauncher.dispatch(this, new RoomJoinRequest<>(ShareTarget.ROOM, ListCategory.DEFAULT, UserAction.JOIN, room, null, null, null, null, null, 32736));
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarController toolbarController = setupToolbar(((FriendsPagerBinding) requireViews()).toolbar);
        toolbarController.setTitle(R.string.friends);
        toolbarController.setHomeButtonEnabled(true);
        this.adapter = new TabPagerAdapter(this, 1);
        ViewPager2 viewPager2 = ((FriendsPagerBinding) requireViews()).pager;
        TabPagerAdapter tabPagerAdapter = this.adapter;
        if (tabPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        viewPager2.setAdapter(tabPagerAdapter);
        // ViewPager2's first child is its internal RecyclerView; turning off its overscroll
        // removes the edge effect when swiping past the first or last page.
        RecyclerView recyclerView = (RecyclerView) ((FriendsPagerBinding) requireViews()).pager.getChildAt(0);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // Attached only after the pager has its adapter, because the mediator builds one tab per
        // adapter page.
        new TabLayoutMediator(((FriendsPagerBinding) requireViews()).tabs, ((FriendsPagerBinding) requireViews()).pager, new ItemTouchListener(9, this)).attach();
        UserViewModel userViewModel = (UserViewModel) this.viewModel.getValue();
        FriendsPagerRefreshCallback friendsPagerRefreshCallback = new FriendsPagerRefreshCallback(this);
        FriendsPagerListObserver friendsPagerListObserver = new FriendsPagerListObserver(this);
        // Friend request loading starts last, after the toolbar, pager and tabs exist; both
        // callbacks are built around this activity.
        userViewModel.loadFriendRequests(friendsPagerRefreshCallback, friendsPagerListObserver);
    }

    /** The binding the base class holds (getBinding), under the name this screen reads it by. */
    public final ViewBinding requireViews() {
        return getBinding();
    }

    @Override
    public final int getMenuResId() {
        return R.menu.menu_search;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == R.id.item_search) {
            // Launched for result with code 110 so a reply from search comes back through
            // onActivityResult above; super still runs for every item, search included.
            ActivityLauncher.launchForResult(this, Reflection.getOrCreateKotlinClass(SearchFriendsActivity.class), null, 110);
        }
        return super.onOptionsItemSelected(item);
    }
}
