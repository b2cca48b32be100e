/*
 * Shows a chat room's info screen: inflateViews builds the view binding, and onCreate sets up the
 * toolbar and moderator lists, starts a shimmer placeholder and asks the shared ChatRoomViewModel
 * to load the room named in the launch extra. The room id read there is kept in roomId. The edit
 * menu item reuses it to open EditRoomInfoActivity under request 34. On a successful request 34,
 * onActivityResult shows a confirmation dialog and loads the room info again. Each load passes a
 * fresh RoomInfoToggleHandler and RoomInfoLoadHandler built on this activity.
 */
package com.torbenex.live.features.room.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.R;
import com.torbenex.live.features.room.ChatRoomViewModel;

import app.ui.common.SimpleDialogFragment;

import navigation.ActivityLauncher;
import app.friendrequests.FriendsFragment;

import kotlin.jvm.internal.Reflection;

import app.room.info.RoomInfoBaseActivity;
import app.room.info.ModeratorListHolder;
import app.room.info.ModeratorItemPressHandler;
import app.room.info.RoomInfoToggleHandler;
import app.room.info.RoomInfoLoadHandler;

import app.ui.binding.RoomInfoBinding;

import app.model.types.UserAction;
import app.model.types.ListCategory;
import app.model.types.ShareTarget;

import requests.RoomJoinRequest;

import app.model4.ActionStateItem;

import session.SessionStore;

public final class RoomInfoActivity extends RoomInfoBaseActivity {

    public static final int STABILITY = 0;

    /**
     * Both holders are built once in onCreate, guarded by null checks, and both are given the same
     * moderatorRecyclerView; nullAdapterHelper gets no press callback, while moderatorAdapter gets
     * a ModeratorItemPressHandler.
     */
    public ModeratorListHolder nullAdapterHelper;
    public ModeratorListHolder moderatorAdapter;
    /**
     * Resolved on the first getValue(); the three lambdas hand ViewModelLazy this activity's
     * ViewModelStore, default factory and default creation extras, and ViewModelLazy caches the
     * result, so every getValue() in this class returns the same ChatRoomViewModel held in that
     * store.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ChatRoomViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));
    /**
     * Empty until onCreate finds an id in the launch extra; if the extra or its id is null it
     * stays empty, and the empty string is then what the edit launch would pass.
     */
    public String roomId = "";

    /**
     * The binding's layoutRoomInfoShimmer, stored here by onCreate; it is null before onCreate
     * runs.
     */
    public ShimmerFrameLayout shimmerViewContainer;
    /**
     * Read once in onCreate and copied into pref; nothing in this class assigns it.
     */
    public SessionStore viewHolderFactory;
    /** The session store (the one injected as viewHolderFactory), as the moderator press handler reads it. */
    public SessionStore pref;

    @Override
    public final int getMenuResId() {
        // The menu for this screen; its profileEditMenu item is handled in onOptionsItemSelected.
        return R.menu.profile_menu;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.profileEditMenu){
            // 34 is also the code onActivityResult matches to show the success dialog and reload,
            // so the two values must stay equal.
            int requestCode = 34;
            // roomId is the only argument that varies between launches; it is the value onCreate
            // stored, or the empty default if onCreate found no id.
            ActivityLauncher.launchForResult(this, Reflection.getOrCreateKotlinClass(EditRoomInfoActivity.class),
                    new RoomJoinRequest<>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null, roomId, null, null, null, 32672), requestCode);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass sees every result first, and the two checks below are independent of each
        // other.
        super.onActivityResult(requestCode, resultCode, data);
        // A moderator's profile (request 101) hands its Message room on to the chat's Home.
        if (requestCode == FriendsFragment.REQUEST_MESSAGE_PROFILE && Activity.RESULT_OK == resultCode) {
            ActivityLauncher.dispatch(this, ActivityLauncher.getExtra(data));
        }
        // Besides, only results for request 34 are acted on; other request codes and any cancelled or
        // failed result are ignored.
        if (requestCode == 34) {
            if (Activity.RESULT_OK == resultCode) {
                // The dialog is shown first, then the same load request onCreate makes is repeated
                // for the same roomId with new handler objects, so the screen refetches the room
                // after the edit screen reports success.
                new SimpleDialogFragment(R.drawable.ic_successfull_popup, "Change Ownership", "Change Ownership Successfully!", "OK", 16).show(this);
                ((ChatRoomViewModel) viewModel.getValue()).loadRoomInfo(roomId, new RoomInfoToggleHandler(this), new RoomInfoLoadHandler(this));
            }
        }
    }

    @Override
    public final ViewBinding inflateViews() {
        // Inflated with no parent and without attaching; the root is later cast to
        // CoordinatorLayout for the binding, so the layout's root element must be one.
        View inflate = getLayoutInflater().inflate(R.layout.activity_room_info, (ViewGroup) null, false);
        // i10 always holds the id currently being checked, so the first null lookup falls through
        // to the throw with that id; for example, a missing divider3 leaves i10 = R.id.divider3
        // and the message names that resource.
        int i10 = R.id.capacityLabelTextView;
        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.capacityLabelTextView)) != null) {
            i10 = R.id.capacityTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.capacityTextView);
            if (textView != null) {
                i10 = R.id.descriptionLabelTextView;
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.descriptionLabelTextView)) != null) {
                    i10 = R.id.descriptionTextView;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.descriptionTextView);
                    if (textView2 != null) {
                        // The five dividers, like the label text views, images and barrier, are
                        // only checked to exist and are not kept in the binding.
                        i10 = R.id.divider1;
                        if (ViewBindings.findChildViewById(inflate, R.id.divider1) != null) {
                            i10 = R.id.divider2;
                            if (ViewBindings.findChildViewById(inflate, R.id.divider2) != null) {
                                i10 = R.id.divider3;
                                if (ViewBindings.findChildViewById(inflate, R.id.divider3) != null) {
                                    i10 = R.id.divider4;
                                    if (ViewBindings.findChildViewById(inflate, R.id.divider4) != null) {
                                        i10 = R.id.divider5;
                                        if (ViewBindings.findChildViewById(inflate, R.id.divider5) != null) {
                                            i10 = R.id.imageShareImageView;
                                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.imageShareImageView)) != null) {
                                                i10 = R.id.imageShareStatusTextView;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.imageShareStatusTextView);
                                                if (textView3 != null) {
                                                    i10 = R.id.imageShareTextView;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.imageShareTextView)) != null) {
                                                        i10 = R.id.indicatorImageView;
                                                        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.indicatorImageView)) != null) {
                                                            i10 = R.id.kickBarrier1;
                                                            if (((Barrier) ViewBindings.findChildViewById(inflate, R.id.kickBarrier1)) != null) {
                                                                i10 = R.id.kickImageView;
                                                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.kickImageView)) != null) {
                                                                    i10 = R.id.kickLabelTextView;
                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.kickLabelTextView)) != null) {
                                                                        i10 = R.id.kickStatusTextViewValue;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.kickStatusTextViewValue);
                                                                        if (textView4 != null) {
                                                                            i10 = R.id.layoutRoomInfoShimmer;
                                                                            // The shimmer layout kept here is the one onCreate
                                                                            // configures and starts as the loading placeholder.
                                                                            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, R.id.layoutRoomInfoShimmer);
                                                                            if (shimmerFrameLayout != null) {
                                                                                i10 = R.id.lockLevelImageView;
                                                                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.lockLevelImageView)) != null) {
                                                                                    i10 = R.id.lockLevelTextView;
                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.lockLevelTextView)) != null) {
                                                                                        i10 = R.id.lockLevelTextViewValue;
                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.lockLevelTextViewValue);
                                                                                        if (textView5 != null) {
                                                                                            i10 = R.id.moderatorLabelTextView;
                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.moderatorLabelTextView)) != null) {
                                                                                                i10 = R.id.moderatorRecyclerView;
                                                                                                // The only RecyclerView in the binding; onCreate
                                                                                                // hands it to both moderator list holders.
                                                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.moderatorRecyclerView);
                                                                                                if (recyclerView != null) {
                                                                                                    i10 = R.id.notificationImageView;
                                                                                                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.notificationImageView)) != null) {
                                                                                                        i10 = R.id.notificationTextView;
                                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.notificationTextView)) != null) {
                                                                                                            i10 = R.id.notificationTextViewValue;
                                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.notificationTextViewValue)) != null) {
                                                                                                                i10 = R.id.ownerLabelTextView;
                                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.ownerLabelTextView)) != null) {
                                                                                                                    i10 = R.id.ownerNameTextView;
                                                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.ownerNameTextView);
                                                                                                                    if (textView6 != null) {
                                                                                                                        i10 = R.id.roomInfoContainer;
                                                                                                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.roomInfoContainer);
                                                                                                                        if (nestedScrollView != null) {
                                                                                                                            i10 = R.id.roomNameTextView;
                                                                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.roomNameTextView);
                                                                                                                            if (textView7 != null) {
                                                                                                                                i10 = R.id.toolbar;
                                                                                                                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                                                                                                                if (materialToolbar != null) {
                                                                                                                                    // Reached only when every lookup above succeeded;
                                                                                                                                    // the root and eleven kept views are passed by
                                                                                                                                    // position, so their order must match
                                                                                                                                    // RoomInfoBinding's constructor.
                                                                                                                                    return new RoomInfoBinding((CoordinatorLayout) inflate, textView, textView2, textView3, textView4, shimmerFrameLayout, textView5, recyclerView, textView6, nestedScrollView, textView7, materialToolbar);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id left in i10 into its resource name for the message;
        // only the first missing view is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so pref receives whatever viewHolderFactory holds at
        // that point; if that is still null, pref is null as well.
        this.pref = this.viewHolderFactory;
        MaterialToolbar materialToolbar = ((RoomInfoBinding) getViews()).toolbar;
        // The object setupToolbar returns for the toolbar gets the up arrow enabled.
        setupToolbar(materialToolbar).setDisplayHomeAsUpEnabled(true);

        // Each holder is built at most once per activity instance; savedInstanceState, null on a
        // fresh start, goes to setupAdapter together with the shared moderatorRecyclerView.
        if(nullAdapterHelper == null){
            nullAdapterHelper = new ModeratorListHolder((kotlin.jvm.functions.Function3) null);
            RecyclerView nullAdapterRvr = ((RoomInfoBinding) getViews()).moderatorRecyclerView;
            nullAdapterHelper.setupAdapter(savedInstanceState, nullAdapterRvr);
        }

        if(moderatorAdapter == null){
            // Built after pref is assigned above, so the press handler, which is given this
            // activity, finds pref already set.
            moderatorAdapter = new ModeratorListHolder(new ModeratorItemPressHandler(this));
            RecyclerView moderatorListRv = ((RoomInfoBinding) getViews()).moderatorRecyclerView;
            moderatorAdapter.setupAdapter(savedInstanceState, moderatorListRv);
        }

        ShimmerFrameLayout layoutRoomInfoShimmer = ((RoomInfoBinding) getViews()).layoutRoomInfoShimmer;
        shimmerViewContainer = layoutRoomInfoShimmer;

        // Alpha-highlight shimmer with tilt 0, so the highlight band is not slanted; it is started
        // and made visible before the load request below is made.
        Shimmer.Builder<Shimmer.AlphaHighlightBuilder> shimmerBuilder = new Shimmer.AlphaHighlightBuilder();
        shimmerViewContainer.setShimmer(shimmerBuilder.setDirection(1).setTilt(0.0F).build());
        shimmerViewContainer.startShimmer();
        ((RoomInfoBinding) getViews()).layoutRoomInfoShimmer.setVisibility(View.VISIBLE);

        // If the activity was started without an extra, or with one whose id is null, onCreate
        // stops here: the shimmer keeps running, roomId stays empty and no load is requested.
        ActionStateItem extraItem = ActivityLauncher.getExtraItem(this);
        if (extraItem == null) {
            return;
        }
        // The extra must be a RoomJoinRequest; any other ActionStateItem type fails this cast with
        // ClassCastException.
        String id =  ((RoomJoinRequest) extraItem).id;
        if (id == null) {
            return;
        }
        // roomId is stored before the load so the edit launch and the reload after request 34 use
        // the same id.
        this.roomId = id;
        ((ChatRoomViewModel) viewModel.getValue()).loadRoomInfo(id, new RoomInfoToggleHandler(this), new RoomInfoLoadHandler(this));
    }

    // Returns the bound views of the given activity.
    public static final RoomInfoBinding viewsOf(RoomInfoActivity activity) {
        // The cast assumes getViews() yields a RoomInfoBinding like the one inflateViews builds;
        // any other binding type throws ClassCastException here.
        return (RoomInfoBinding) activity.getViews();
    }
}
