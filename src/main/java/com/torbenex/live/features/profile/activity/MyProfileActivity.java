/*
 * Shows the profile of the user held in the session store. getViews inflates the layout and checks
 * every required view before building the ProfileActivityBinding. onCreate then sets up the
 * toolbar, click handlers and recent-activity list, starts a loading shimmer, asks
 * ProfileViewModel to load the profile and launches two lifecycle-scoped subscriptions. The view
 * model is created lazily through ViewModelLazy and the three producer classes, on first access in
 * onCreate. pref must be assigned before onCreate reaches the user-ID lookup; the shimmer started
 * there is stopped in onDestroy, and the edit menu item opens ProfileEditActivity with user.
 */
package com.torbenex.live.features.profile.activity;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import com.torbenex.live.R;

import app.profile.callbacks.MyProfileActivityBase;
import app.profile.callbacks.MyProfileFootPrintOpener;
import app.profile.callbacks.MyProfileFriendsOpener;
import app.profile.callbacks.MyProfileGiftOpener;
import app.profile.callbacks.MyProfileRateClickHandler;
import app.profile.callbacks.MyProfileSubscription;
import app.profile.callbacks.SubscribeViewModelContinuationKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import navigation.ActivityLauncher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.chat2.ToolbarController;

import extensions.ViewExtensions;

import app.ui.binding.ProfileActivityBinding;

import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;

import app.model3.User2;

import app.leaderboard.AdapterSetup;

import session.SessionStore;

import requests.RoomJoinRequest;

import app.ui.common.ActionClickListener;

/**
 * The base class is typed on ProfileActivityBinding. This subclass supplies the binding through
 * getViews and the menu through getMenuResId, and overrides onCreate, onOptionsItemSelected and
 * onDestroy.
 */
public final class MyProfileActivity extends MyProfileActivityBase<ProfileActivityBinding> {
    /**
     * Built in the constructor but resolved on the first getValue in onCreate, after which
     * ViewModelLazy returns the cached instance. Because the instance lives in the activity's
     * ViewModelStore, a configuration change that recreates the activity gets the same
     * ProfileViewModel back.
     */
    public final ViewModelLazy viewModel;
    /**
     * Null until onCreate creates it. The null guard there means the recent-activity recycler is
     * set up once per activity instance.
     */
    public AdapterSetup recentActivityHelper;
    /**
     * Assigned in onCreate from the binding's loadingContainer. Every read in this class goes
     * through a null check that throws UninitializedPropertyAccessException, the same failure a
     * Kotlin lateinit property gives.
     */
    public ShimmerFrameLayout shimmerViewContainer;
    /**
     * Must be non-null by the time onCreate looks up the user ID, or onCreate throws
     * UninitializedPropertyAccessException naming pref. Its stored user supplies the ID passed to
     * loadMyProfile.
     */
    public SessionStore pref;
    /**
     * Separate from the session store's user, which onCreate reads only for the ID. This field is
     * what onOptionsItemSelected puts into the RoomJoinRequest for the edit screen.
     */
    public User2 user;
    /**
     * The binding the base class holds, under the name the profile subscription reads it by; set
     * in onCreate.
     */
    public ProfileActivityBinding views;
    public static final int DEFAULT_STATE = 0;

    /**
     * Builds a new view hierarchy and binding on every call, so code that needs the screen's
     * current views reads them through getBinding, as onCreate does. The lookups run in a fixed
     * order, sorted by ID name, and each must return non-null. The first null result drops out of
     * the nesting to the throw at the end, so there is never a partially filled binding.
     */
    @Override
    public final ProfileActivityBinding getViews() {
        // No parent is given and attachToRoot is false, so the root comes back detached. Its
        // layout params are not resolved against a container here; attaching it is left to whoever
        // uses the returned binding.
        View root = this.getLayoutInflater().inflate(R.layout.activity_my_profile, null, false);
        // viewId is reassigned just before every lookup. After a failed lookup it therefore still
        // holds that lookup's ID, which the error message at the end depends on.
        int viewId = R.id.about;
        // findChildViewById searches below root for the ID and returns null when it is absent. The
        // cast is separate: a view of another class under this ID gives a ClassCastException, not
        // the missing-view error. The element types in activity_my_profile must therefore match
        // these casts.
        MaterialTextView about = (MaterialTextView)ViewBindings.findChildViewById(root, viewId);
        if (about != null) {
            viewId = R.id.age;
            TextView age = (TextView)ViewBindings.findChildViewById(root, viewId);
            if (age != null) {
                viewId = R.id.cover;
                // Must be a Fresco SimpleDraweeView, the same type required for the profile ID
                // further down.
                SimpleDraweeView cover = (SimpleDraweeView)ViewBindings.findChildViewById(root, viewId);
                if (cover != null) {
                    viewId = R.id.email;
                    MaterialTextView email = (MaterialTextView)ViewBindings.findChildViewById(root, viewId);
                    if (email != null) {
                        viewId = R.id.footprints;
                        MaterialTextView footprints = (MaterialTextView)ViewBindings.findChildViewById(root, viewId);
                        if (footprints != null) {
                            viewId = R.id.friends;
                            MaterialTextView friends = (MaterialTextView)ViewBindings.findChildViewById(root, viewId);
                            if (friends != null) {
                                // Checked like every other ID, so the layout must declare it even
                                // though only some looked-up views go into the binding. It sorts
                                // between friends and gender, which is where it is checked.
                                viewId = R.id.friends_title;
                                MaterialTextView friendsTitle = (MaterialTextView)ViewBindings.findChildViewById(root, viewId);
                                if (friendsTitle != null) {
                                    viewId = R.id.gender;
                                    TextView gender = (TextView)ViewBindings.findChildViewById(root, viewId);
                                    if (gender != null) {
                                        viewId = R.id.gifts;
                                        MaterialTextView gifts = (MaterialTextView)ViewBindings.findChildViewById(root, viewId);
                                        if (gifts != null) {
                                            viewId = R.id.layout_friends;
                                            // onCreate attaches the friends opener to the
                                            // binding's layoutFriends field. A CardView is
                                            // required under this ID.
                                            CardView layoutFriends = (CardView)ViewBindings.findChildViewById(root, viewId);
                                            if (layoutFriends != null) {
                                                viewId = R.id.level;
                                                TextView level = (TextView)ViewBindings.findChildViewById(root, viewId);
                                                if (level != null) {
                                                    viewId = R.id.llRanks;
                                                    // LinearLayout and LinearLayoutCompat are unrelated
                                                    // classes, so an ID cast to one cannot be switched
                                                    // to the other in the layout without a
                                                    // ClassCastException here.
                                                    LinearLayout llRanks = (LinearLayout)ViewBindings.findChildViewById(root, viewId);
                                                    if (llRanks != null) {
                                                        viewId = R.id.llRecentActivity;
                                                        LinearLayout llRecentActivity = (LinearLayout)ViewBindings.findChildViewById(root, viewId);
                                                        if (llRecentActivity != null) {
                                                            viewId = R.id.location;
                                                            MaterialTextView location = (MaterialTextView)ViewBindings.findChildViewById(root, viewId);
                                                            if (location != null) {
                                                                viewId = R.id.member_created_at;
                                                                // The XML ID uses underscores while the local uses
                                                                // camel case. Lookup order follows the ID names, so
                                                                // member_created_at comes after location and before
                                                                // name.
                                                                MaterialTextView memberCreatedAt = (MaterialTextView)ViewBindings.findChildViewById(root, viewId);
                                                                if (memberCreatedAt != null) {
                                                                    viewId = R.id.name;
                                                                    TextView name = (TextView)ViewBindings.findChildViewById(root, viewId);
                                                                    if (name != null) {
                                                                        viewId = R.id.post;
                                                                        MaterialTextView post = (MaterialTextView)ViewBindings.findChildViewById(root, viewId);
                                                                        if (post != null) {
                                                                            viewId = R.id.profile;
                                                                            // Required as a SimpleDraweeView, like cover above.
                                                                            // Together they are the two Fresco image views this
                                                                            // lookup chain demands.
                                                                            SimpleDraweeView profile = (SimpleDraweeView)ViewBindings.findChildViewById(root, viewId);
                                                                            if (profile != null) {
                                                                                viewId = R.id.profileAgeImageView;
                                                                                ImageView profileAgeImageView = (ImageView)ViewBindings.findChildViewById(root, viewId);
                                                                                if (profileAgeImageView != null) {
                                                                                    viewId = R.id.profileAgeLinearLayout;
                                                                                    LinearLayout profileAgeLinearLayout = (LinearLayout)ViewBindings.findChildViewById(root, viewId);
                                                                                    if (profileAgeLinearLayout != null) {
                                                                                        viewId = R.id.profileCardsLinearLayout;
                                                                                        // LinearLayoutCompat extends ViewGroup, not
                                                                                        // LinearLayout. The layout must use the AppCompat
                                                                                        // element for every ID cast to LinearLayoutCompat
                                                                                        // here.
                                                                                        LinearLayoutCompat profileCardsLinearLayout = (LinearLayoutCompat)ViewBindings.findChildViewById(root, viewId);
                                                                                        if (profileCardsLinearLayout != null) {
                                                                                            viewId = R.id.profileCoverPhotoUploadImageView;
                                                                                            // Both upload buttons, this one and
                                                                                            // profilePhotoUploadImageView, must be
                                                                                            // FloatingActionButton elements.
                                                                                            FloatingActionButton profileCoverPhotoUploadImageView = (FloatingActionButton)ViewBindings.findChildViewById(root, viewId);
                                                                                            if (profileCoverPhotoUploadImageView != null) {
                                                                                                viewId = R.id.profileEmailImageView;
                                                                                                AppCompatImageView profileEmailImageView = (AppCompatImageView)ViewBindings.findChildViewById(root, viewId);
                                                                                                if (profileEmailImageView != null) {
                                                                                                    viewId = R.id.profileEmailLinearLayout;
                                                                                                    LinearLayoutCompat profileEmailLinearLayout = (LinearLayoutCompat)ViewBindings.findChildViewById(root, viewId);
                                                                                                    if (profileEmailLinearLayout != null) {
                                                                                                        viewId = R.id.profileFootprintsCardView;
                                                                                                        // onCreate attaches the footprint opener to the
                                                                                                        // binding's profileFootprintsCardView field.
                                                                                                        CardView profileFootprintsCardView = (CardView)ViewBindings.findChildViewById(root, viewId);
                                                                                                        if (profileFootprintsCardView != null) {
                                                                                                            viewId = R.id.profileFootprintsImageView;
                                                                                                            AppCompatImageView profileFootprintsImageView = (AppCompatImageView)ViewBindings.findChildViewById(root, viewId);
                                                                                                            if (profileFootprintsImageView != null) {
                                                                                                                viewId = R.id.profileFootprintsTextView;
                                                                                                                MaterialTextView profileFootprintsTextView = (MaterialTextView)ViewBindings.findChildViewById(root, viewId);
                                                                                                                if (profileFootprintsTextView != null) {
                                                                                                                    viewId = R.id.profileFriendsImageView;
                                                                                                                    AppCompatImageView profileFriendsImageView = (AppCompatImageView)ViewBindings.findChildViewById(root, viewId);
                                                                                                                    if (profileFriendsImageView != null) {
                                                                                                                        viewId = R.id.profileGenderImageView;
                                                                                                                        // Checked as a plain ImageView, so any ImageView
                                                                                                                        // subclass in the layout satisfies the cast,
                                                                                                                        // AppCompatImageView included.
                                                                                                                        ImageView profileGenderImageView = (ImageView)ViewBindings.findChildViewById(root, viewId);
                                                                                                                        if (profileGenderImageView != null) {
                                                                                                                            viewId = R.id.profileGenderLinearLayout;
                                                                                                                            LinearLayout profileGenderLinearLayout = (LinearLayout)ViewBindings.findChildViewById(root, viewId);
                                                                                                                            if (profileGenderLinearLayout != null) {
                                                                                                                                viewId = R.id.profileGiftsCardView;
                                                                                                                                // onCreate attaches the gift opener to the binding's
                                                                                                                                // profileGiftsCardView field.
                                                                                                                                CardView profileGiftsCardView = (CardView)ViewBindings.findChildViewById(root, viewId);
                                                                                                                                if (profileGiftsCardView != null) {
                                                                                                                                    viewId = R.id.profileGiftsImageView;
                                                                                                                                    AppCompatImageView profileGiftsImageView = (AppCompatImageView)ViewBindings.findChildViewById(root, viewId);
                                                                                                                                    if (profileGiftsImageView != null) {
                                                                                                                                        viewId = R.id.profileGiftsTextView;
                                                                                                                                        MaterialTextView profileGiftsTextView = (MaterialTextView)ViewBindings.findChildViewById(root, viewId);
                                                                                                                                        if (profileGiftsTextView != null) {
                                                                                                                                            viewId = R.id.profileLevelImageView;
                                                                                                                                            ImageView profileLevelImageView = (ImageView)ViewBindings.findChildViewById(root, viewId);
                                                                                                                                            if (profileLevelImageView != null) {
                                                                                                                                                viewId = R.id.profileLevelLinearLayout;
                                                                                                                                                LinearLayoutCompat profileLevelLinearLayout = (LinearLayoutCompat)ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                if (profileLevelLinearLayout != null) {
                                                                                                                                                    viewId = R.id.profileLineSeparatorOneView;
                                                                                                                                                    // No cast is applied to the three separator lookups,
                                                                                                                                                    // so any View class is accepted; only the ID has to
                                                                                                                                                    // exist.
                                                                                                                                                    View profileLineSeparatorOneView = ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                    if (profileLineSeparatorOneView != null) {
                                                                                                                                                        viewId = R.id.profileLineSeparatorThreeView;
                                                                                                                                                        View profileLineSeparatorThreeView = ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                        if (profileLineSeparatorThreeView != null) {
                                                                                                                                                            viewId = R.id.profileLineSeparatorTwoView;
                                                                                                                                                            // Checked after Three because the order is by ID
                                                                                                                                                            // name, not by position on screen.
                                                                                                                                                            View profileLineSeparatorTwoView = ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                            if (profileLineSeparatorTwoView != null) {
                                                                                                                                                                viewId = R.id.profileLocationImageView;
                                                                                                                                                                AppCompatImageView profileLocationImageView = (AppCompatImageView)ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                                if (profileLocationImageView != null) {
                                                                                                                                                                    viewId = R.id.profileLocationLinearLayout;
                                                                                                                                                                    LinearLayout profileLocationLinearLayout = (LinearLayout)ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                                    if (profileLocationLinearLayout != null) {
                                                                                                                                                                        viewId = R.id.profileMaritalImageView;
                                                                                                                                                                        ImageView profileMaritalImageView = (ImageView)ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                                        if (profileMaritalImageView != null) {
                                                                                                                                                                            viewId = R.id.profileMaritalLinearLayout;
                                                                                                                                                                            LinearLayout profileMaritalLinearLayout = (LinearLayout)ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                                            if (profileMaritalLinearLayout != null) {
                                                                                                                                                                                viewId = R.id.profileMaritalTextView;
                                                                                                                                                                                // Only a TextView is required, so a MaterialTextView
                                                                                                                                                                                // in the layout passes as well.
                                                                                                                                                                                TextView profileMaritalTextView = (TextView)ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                                                if (profileMaritalTextView != null) {
                                                                                                                                                                                    viewId = R.id.profileMembershipImageView;
                                                                                                                                                                                    AppCompatImageView profileMembershipImageView = (AppCompatImageView)ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                                                    if (profileMembershipImageView != null) {
                                                                                                                                                                                        viewId = R.id.profileMembershipLinearLayout;
                                                                                                                                                                                        LinearLayoutCompat profileMembershipLinearLayout = (LinearLayoutCompat)ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                                                        if (profileMembershipLinearLayout != null) {
                                                                                                                                                                                            viewId = R.id.profilePhotoRecyclerView;
                                                                                                                                                                                            // Must be a RecyclerView, like
                                                                                                                                                                                            // profileRecentRecyclerView; onCreate does no setup
                                                                                                                                                                                            // on this one.
                                                                                                                                                                                            RecyclerView profilePhotoRecyclerView = (RecyclerView)ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                                                            if (profilePhotoRecyclerView != null) {
                                                                                                                                                                                                viewId = R.id.profilePhotoUploadImageView;
                                                                                                                                                                                                FloatingActionButton profilePhotoUploadImageView = (FloatingActionButton)ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                                                                if (profilePhotoUploadImageView != null) {
                                                                                                                                                                                                    viewId = R.id.profilePostCardView;
                                                                                                                                                                                                    // onCreate gives the binding's profilePostCardView
                                                                                                                                                                                                    // field an ActionClickListener built with this
                                                                                                                                                                                                    // activity.
                                                                                                                                                                                                    CardView profilePostCardView = (CardView)ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                                                                    if (profilePostCardView != null) {
                                                                                                                                                                                                        viewId = R.id.profilePostImageView;
                                                                                                                                                                                                        AppCompatImageView profilePostImageView = (AppCompatImageView)ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                                                                        if (profilePostImageView != null) {
                                                                                                                                                                                                            viewId = R.id.profilePostTextView;
                                                                                                                                                                                                            MaterialTextView profilePostTextView = (MaterialTextView)ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                                                                            if (profilePostTextView != null) {
                                                                                                                                                                                                                viewId = R.id.profileRatingBotImageView;
                                                                                                                                                                                                                AppCompatImageView profileRatingBotImageView = (AppCompatImageView)ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                                                                                if (profileRatingBotImageView != null) {
                                                                                                                                                                                                                    viewId = R.id.profileRatingLinearLayout;
                                                                                                                                                                                                                    // onCreate attaches the rate click handler to the
                                                                                                                                                                                                                    // binding's profileRatingLinearLayout field.
                                                                                                                                                                                                                    // ViewExtensions.onClick takes a View, so a layout
                                                                                                                                                                                                                    // rather than a card works there.
                                                                                                                                                                                                                    LinearLayoutCompat profileRatingLinearLayout = (LinearLayoutCompat)ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                                                                                    if (profileRatingLinearLayout != null) {
                                                                                                                                                                                                                        viewId = R.id.profileRecentRecyclerView;
                                                                                                                                                                                                                        // onCreate hands the binding's
                                                                                                                                                                                                                        // profileRecentRecyclerView field to
                                                                                                                                                                                                                        // AdapterSetup.setupRecycler together with
                                                                                                                                                                                                                        // savedInstanceState.
                                                                                                                                                                                                                        RecyclerView profileRecentRecyclerView = (RecyclerView)ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                                                                                        if (profileRecentRecyclerView != null) {
                                                                                                                                                                                                                            viewId = R.id.profileScrollView;
                                                                                                                                                                                                                            NestedScrollView profileScrollView = (NestedScrollView)ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                                                                                            if (profileScrollView != null) {
                                                                                                                                                                                                                                viewId = R.id.profileShimmerLayout;
                                                                                                                                                                                                                                // onCreate reads the shimmer from the binding's
                                                                                                                                                                                                                                // loadingContainer field, configures and starts it,
                                                                                                                                                                                                                                // and onDestroy stops it.
                                                                                                                                                                                                                                ShimmerFrameLayout profileShimmerLayout = (ShimmerFrameLayout)ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                                                                                                if (profileShimmerLayout != null) {
                                                                                                                                                                                                                                    viewId = R.id.rating_bar;
                                                                                                                                                                                                                                    // Must be the AppCompat rating bar class; a plain
                                                                                                                                                                                                                                    // RatingBar element would fail the cast.
                                                                                                                                                                                                                                    AppCompatRatingBar ratingBar = (AppCompatRatingBar)ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                                                                                                    if (ratingBar != null) {
                                                                                                                                                                                                                                        viewId = R.id.rating_point;
                                                                                                                                                                                                                                        TextView ratingPoint = (TextView)ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                                                                                                        if (ratingPoint != null) {
                                                                                                                                                                                                                                            viewId = R.id.toolbar;
                                                                                                                                                                                                                                            // onCreate passes the binding's toolbar field to
                                                                                                                                                                                                                                            // setupToolbar and sets the title and home button
                                                                                                                                                                                                                                            // through the returned controller.
                                                                                                                                                                                                                                            MaterialToolbar toolbar = (MaterialToolbar)ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                                                                                                            if (toolbar != null) {
                                                                                                                                                                                                                                                viewId = R.id.tvRecentActivities;
                                                                                                                                                                                                                                                // The last lookup in the chain; when it succeeds the
                                                                                                                                                                                                                                                // binding is returned and the error path below is
                                                                                                                                                                                                                                                // skipped.
                                                                                                                                                                                                                                                TextView tvRecentActivities = (TextView)ViewBindings.findChildViewById(root, viewId);
                                                                                                                                                                                                                                                if (tvRecentActivities != null) {
                                                                                                                                                                                                                                                    // Reached only when every lookup succeeded. The root
                                                                                                                                                                                                                                                    // cast requires the layout's top element to be a
                                                                                                                                                                                                                                                    // CoordinatorLayout. The arguments are positional,
                                                                                                                                                                                                                                                    // so reordering them could quietly swap two views of
                                                                                                                                                                                                                                                    // the same type, such as email and footprints.
                                                                                                                                                                                                                                                    return new ProfileActivityBinding((CoordinatorLayout)root, about, age, cover, email, footprints, friends, gender, gifts, layoutFriends, level, llRanks, llRecentActivity, location, memberCreatedAt, name, post, profile, profileFootprintsCardView, profileGiftsCardView, profileMaritalTextView, profilePostCardView, profileRatingBotImageView, profileRatingLinearLayout, profileRecentRecyclerView, profileScrollView, profileShimmerLayout, ratingBar, ratingPoint, toolbar);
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

        // Reached only after a null lookup. For example, if every view up to friends_title is
        // found but gender is missing, viewId is R.id.gender. getResourceName then returns its
        // full package:type/entry name for the message, and since the order is by name, the first
        // missing ID in that order is the one reported.
        String missingId = root.getResources().getResourceName(viewId);
        // Throwing rather than returning null means callers never receive a binding with missing
        // views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Sets up the screen in a fixed order: base onCreate, binding field, toolbar, click handlers,
     * recycler, shimmer, then the profile load and the two subscriptions. The loading state is
     * visible before any data request starts.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run first, because every statement below reads getBinding().
        super.onCreate(savedInstanceState);
        // Assigned before either coroutine is launched at the end of this method.
        this.views = this.getBinding();
        MaterialToolbar toolbar = ((ProfileActivityBinding)this.getBinding()).toolbar;
        // Throws a NullPointerException carrying that label if the binding's toolbar is null; the
        // label only shapes the message.
        Intrinsics.checkNotNullExpressionValue(toolbar, "views.toolbar");
        // setupToolbar returns the controller through which the title and home button are set.
        ToolbarController toolbarController = this.setupToolbar(toolbar);
        toolbarController.setTitle(R.string.title_profile);
        // Taps on the home button are not handled in this class. onOptionsItemSelected passes
        // every item other than profileEditMenu to the base class.
        toolbarController.setHomeButtonEnabled(true);
        ShimmerFrameLayout shimmerLayout = ((ProfileActivityBinding)this.getBinding()).loadingContainer;
        // This check guarantees the value stored next is non-null, so the later null checks on
        // shimmerViewContainer cannot throw on this path.
        Intrinsics.checkNotNullExpressionValue(shimmerLayout, "views.profileShimmerLayout");
        // The field and the binding's loadingContainer now refer to the same view. onDestroy stops
        // it through the binding, while the setup below goes through the field.
        this.shimmerViewContainer = shimmerLayout;
        // The locals friends and onFriendsClick are reused for all four view-and-handler pairs
        // below, so their names fit only the first pair. Each handler is constructed with this
        // activity.
        View friends = ((ProfileActivityBinding)this.getBinding()).layoutFriends;
        Function1 onFriendsClick = new MyProfileFriendsOpener(this);
        ViewExtensions.onClick(friends, onFriendsClick);
        // Second pair: the footprints card gets MyProfileFootPrintOpener.
        friends = ((ProfileActivityBinding)this.getBinding()).profileFootprintsCardView;
        onFriendsClick = new MyProfileFootPrintOpener(this);
        ViewExtensions.onClick(friends, onFriendsClick);
        // Third pair: the gifts card gets MyProfileGiftOpener.
        friends = ((ProfileActivityBinding)this.getBinding()).profileGiftsCardView;
        onFriendsClick = new MyProfileGiftOpener(this);
        ViewExtensions.onClick(friends, onFriendsClick);
        // Fourth pair: the rating row gets MyProfileRateClickHandler. The post card's listener
        // follows, set directly with setOnClickListener instead of ViewExtensions.onClick.
        friends = ((ProfileActivityBinding)this.getBinding()).profileRatingLinearLayout;
        onFriendsClick = new MyProfileRateClickHandler(this);
        ViewExtensions.onClick(friends, onFriendsClick);
        ((ProfileActivityBinding)this.getBinding()).profilePostCardView.setOnClickListener(new ActionClickListener(7, this));
        // A recreated activity is a new instance with a null field, so this block runs again there
        // and hands the new savedInstanceState to setupRecycler.
        if (this.recentActivityHelper == null) {
            this.recentActivityHelper = new AdapterSetup(1);
            AdapterSetup adapterHelper;
            // The helper is bound to the recent-activity RecyclerView of the current binding, not
            // to a fresh one from getViews.
            RecyclerView recentRecyclerView = ((ProfileActivityBinding)this.getBinding()).profileRecentRecyclerView;
            Intrinsics.checkNotNullExpressionValue(recentRecyclerView, "views.profileRecentRecyclerView");
            (adapterHelper = this.recentActivityHelper).setupRecycler(savedInstanceState, recentRecyclerView);
        }

        // Reads the field rather than reusing shimmerLayout. Since the field was set from a
        // non-null value above, the throw branch is not taken on this path.
        ShimmerFrameLayout container = this.shimmerViewContainer;
        if (container == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmerViewContainer");
            // throwUninitializedPropertyAccessException always throws; the throw null only
            // satisfies the compiler's flow analysis.
            throw null;
        } else {
            // The alpha-highlight builder fades a highlight band over the content.
            Shimmer.Builder<Shimmer.AlphaHighlightBuilder> builder = new Shimmer.AlphaHighlightBuilder();
            // setShimmer replaces whatever shimmer the layout declared. Direction 1 is passed as
            // is, and tilt 0 keeps the band unslanted.
            container.setShimmer(builder.setDirection(1).setTilt(0.0F).build());
            // Read and checked again before startShimmer; as above, the check passes because the
            // field was assigned earlier in this method.
            container = this.shimmerViewContainer;
            if (container == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shimmerViewContainer");
                throw null;
            } else {
                // The animation starts first, then the container is made visible; setVisibility(0)
                // is View.VISIBLE.
                container.startShimmer();
                ((ProfileActivityBinding)this.getBinding()).loadingContainer.setVisibility(0);
                // The first getValue runs StoreProducer, FactoryProducer and
                // CreationExtrasProducer to find or create the instance; later calls return the
                // cached one.
                ProfileViewModel profileViewModel = (ProfileViewModel)this.viewModel.getValue();
                String userId;
                // The user ID comes from the session store, not from user. That field may
                // still be null at this point.
                SessionStore sessionStore = this.pref;

                // Three outcomes: a missing pref throws, a missing stored user gives an empty ID,
                // and a stored user gives its ID. For example, a stored user whose getId returns
                // null also ends up with an empty ID.
                if (sessionStore != null) {
                    User2 user = sessionStore.getUser();
                    if (user != null) {
                        userId = user.getId();
                        // A user without an ID yields the same value as no user at all, so
                        // loadMyProfile cannot tell the two apart.
                        if (userId == null) {
                            userId = "";
                        }
                    } else {
                        userId = "";
                    }
                } else {
                    // Unlike the user and ID fallbacks, a null pref stops onCreate here, before
                    // the load and both subscriptions.
                    Intrinsics.throwUninitializedPropertyAccessException("pref");
                    throw null;
                }
                // The profile load runs in the view model's own scope. The two subscription
                // coroutines after it are started from LifecycleOwnerKt.q(this). All three are launched
                // after the shimmer is showing.
                profileViewModel.loadMyProfile(userId);
                // Coroutines in lifecycleScope are cancelled when the activity's lifecycle is
                // destroyed, so this subscription ends with the activity. CoroutineStart.DEFAULT
                // schedules it at once on the scope's dispatcher.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SubscribeViewModelContinuationKt.subscribeViewModel(this, continuation));
                // lifecycleScope uses a SupervisorJob, so a failure in one of the two
                // subscriptions does not cancel the other. Both stop when the activity is
                // destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MyProfileSubscription(this));
            }
        }
    }

    /**
     * Only profileEditMenu is handled here; every other item, including the toolbar's home button,
     * is passed to the base class.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Throws if the framework ever passes a null item.
        Intrinsics.checkNotNullParameter(item, "item");
        // The edit screen is opened only when user is set. The user object travels inside
        // the RoomJoinRequest.
        if (item.getItemId() == R.id.profileEditMenu) {
            User2 user = this.user;

            if (user != null) {
                // Only user comes from this screen's state; the other arguments are fixed enum
                // defaults, nulls and a constant int passed unchanged.
                RoomJoinRequest req = new RoomJoinRequest(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, user, null, null, null, null, null, 32736);
                // Starts ProfileEditActivity, identified by its Kotlin class, with req as payload;
                // this activity is the launching context.
                ActivityLauncher.start(this, Reflection.getOrCreateKotlinClass(ProfileEditActivity.class), req, false);
            }

            // The tap is consumed even when user is null and nothing was opened, so the
            // base class never sees this item.
            return true;
        } else {
            // The base class decides both the handling and the returned flag for all other items.
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Only builds the lazy holder. None of the producers runs here, since ViewModelLazy calls them
     * on the first getValue in onCreate, when the activity is attached and its ViewModelStore can
     * be read.
     */
    public MyProfileActivity() {
        FactoryProducer factoryProducer = new FactoryProducer(this);
        // The three producers supply store, factory and creation extras, in the order
        // ViewModelLazy's constructor takes them.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new StoreProducer(this), factoryProducer, new CreationExtrasProducer(this));
    }

    /**
     * Supplies the menu resource through this override; the profileEditMenu item is the only one
     * onOptionsItemSelected acts on.
     */
    @Override
    public final int getMenuResId() {
        return R.menu.profile_menu;
    }

    /**
     * Stops the shimmer on the binding's loadingContainer, the same view onCreate started through
     * shimmerViewContainer. It runs after the base onDestroy returns.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((ProfileActivityBinding)this.getBinding()).loadingContainer.stopShimmer();
    }
}
