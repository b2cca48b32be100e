/*
 * Shows another user's profile and the friendship actions the viewer can take on it. The
 * constructor wires three lazily created view models (chat room, profile, rate), each built from a
 * store, factory and extras provider that all point back at this activity. onCreate reads the
 * profile id from the launch extra, binds the layout through getViews, attaches click handlers and
 * two option sheets that call back into this class, starts the loading shimmer, resets the profile
 * state, launches two lifecycle-scoped coroutines and then asks the profile view model to load
 * that id. The id, user, pref, adapter and shimmer fields are shared across methods, and each
 * method that reads one fails if it has not been set yet.
 */
package com.torbenex.live.features.profile.activity;

import ktx.KtxUtils;
import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.torbenex.live.R;
import com.torbenex.live.features.account.LoginActivity;
import com.torbenex.live.features.email.activity.ComposeEmailActivity;
import com.torbenex.live.features.rate.RateViewModel;
import com.torbenex.live.features.report.ReportActivity;
import com.torbenex.live.features.room.ChatRoomViewModel;

import app.profile.callbacks.FriendStatusCallbackAlt;
import app.profile.callbacks.BlockUserCallback;
import app.profile.callbacks.ProfileAcceptRejectSheetSetup;
import app.profile.callbacks.ProfileFetchUserAction;
import app.profile.callbacks.ProfileFriendActivityBase;
import app.profile.callbacks.ProfileFriendRequestHandler;
import app.profile.callbacks.ProfileFriendSubscribeCoroutine;
import app.profile.callbacks.ProfileFriendSubscription;
import app.profile.callbacks.ProfileJoinChatClickHandler;
import app.profile.callbacks.ProfileLaunchAction;
import app.profile.callbacks.ProfileMoreOptionsClickHandler;
import app.profile.callbacks.ProfileOptionsClickHandler;
import app.profile.callbacks.ProfileRateClickHandler;
import app.profile.callbacks.ProfileRefreshClickHandler;
import app.profile.callbacks.ProfileRetryClickHandler;
import app.profile.callbacks.RateSubmitRef;
import app.profile.callbacks.FriendStatusCallbackB;
import app.profile.callbacks.FriendNameCallback;

import app.sheet2.AcceptRejectSheet;
import app.sheet2.FriendOptionsSheet;

import app.rating.RateDialogFragment;

import app.model3.Review;
import app.model3.User2;

import app.recent.ActivityItem;

import app.model.types.UserAction;
import app.model.types.ListCategory;
import app.model.types.ShareTarget;

import requests.RoomJoinRequest;

import app.model4.ActionStateItem;

import app.error.SmartError;

import session.SessionStore;

import app.leaderboard.AdapterSetup;


import app.files.StringUtils;

import databinding.ActivityProfileFriendBinding;

import kotlin.jvm.internal.Reflection;
import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import navigation.ActivityLauncher;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import extensions.ViewExtensions;
import extensions.ViewExtensionsKt;
import androidx.lifecycle.LifecycleOwnerKt;

import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the listener for both option sheets, which are handed this activity in onCreate, so the
 * sheet rows land in the onSendEmail, onAccept, onReject, onUnfriend, onBlock and onReport
 * overrides below.
 */
public final class ProfileFriendActivity extends ProfileFriendActivityBase<ActivityProfileFriendBinding> implements
    FriendOptionsSheet.FriendOptionsListener<String>,
    AcceptRejectSheet.AcceptRejectListener<String> {
  public static final int NO_FLAGS = 0;

  /**
   * Read only by showError2, which logs the session out through it when an error is unauthorized;
   * if it is still null at that point, showError2 fails before logging out.
   */
  public SessionStore pref;

  /**
   * Points at the binding's profileShimmerLayout once onCreate has run; onStop stops the shimmer
   * through it, so onStop fails if onCreate never reached the assignment.
   */
  public ShimmerFrameLayout shimmerViewContainer;

  /**
   * Created at most once in onCreate and attached to the activity recycler there;
   * showRecentActivity pushes new items into it and fails if it is still null.
   */
  public AdapterSetup recentActivityAdapter;

  /**
   * Both sheets are built in onCreate with this activity as context and listener; they are not
   * shown from this class directly but by the click handlers attached there.
   */
  public FriendOptionsSheet friendActions;

  public AcceptRejectSheet moreActions;

  /**
   * Id of the profile being viewed, copied from the launch extra in onCreate; loadRating and the
   * final load step of onCreate both fail if it is still null.
   */
  public String id;

  /**
   * Profile of the viewed user; updateFriendButtons and the rating result callback read it and
   * fail if it has not been assigned yet.
   */
  public User2 user;

  /**
   * Most recent rating dialog; each successful rating fetch dismisses the old one before creating
   * and showing a replacement.
   */
  public RateDialogFragment ratingDialog;

  /**
   * Each of the three view models is resolved on its first getValue call, using the store, factory
   * and extras providers supplied in the constructor.
   */
  public final ViewModelLazy chatRoomViewModel;

  private final ViewModelLazy profileViewModel;

  public final ViewModelLazy rateViewModel;

  // Binds every required child view; the first missing one is reported by its resource name.
  @Override
  public final ActivityProfileFriendBinding getViews() {
    // Inflated with a null parent and attachToRoot false, so the root comes back detached and is
    // later cast to CoordinatorLayout for the binding.
    View view = getLayoutInflater().inflate(R.layout.activity_profile_friend, null, false);
    // missingId is updated before every lookup, so when a lookup returns null the nested ifs
    // unwind straight to the throw with that lookup's ID; for example, a missing age view leaves
    // missingId at R.id.age.
    int missingId = R.id.about;
    TextView about = (TextView) KtxUtils.findChildViewById(view, R.id.about);
    if (about != null) {
    missingId = R.id.activity_recycler;
    RecyclerView activityRecycler = (RecyclerView) KtxUtils.findChildViewById(view, R.id.activity_recycler);
    if (activityRecycler != null) {
    missingId = R.id.age;
    TextView age = (TextView) KtxUtils.findChildViewById(view, R.id.age);
    if (age != null) {
    missingId = R.id.button_accept;
    MaterialButton buttonAccept = (MaterialButton) KtxUtils.findChildViewById(view, R.id.button_accept);
    if (buttonAccept != null) {
    missingId = R.id.button_accept_reject_options;
    MaterialButton buttonAcceptRejectOptions = (MaterialButton) KtxUtils.findChildViewById(view,
        R.id.button_accept_reject_options);
    if (buttonAcceptRejectOptions != null) {
    missingId = R.id.button_friend_options;
    MaterialButton buttonFriendOptions = (MaterialButton) KtxUtils.findChildViewById(view,
        R.id.button_friend_options);
    if (buttonFriendOptions != null) {
    missingId = R.id.button_friend_rate;
    MaterialButton buttonFriendRate = (MaterialButton) KtxUtils.findChildViewById(view,
        R.id.button_friend_rate);
    if (buttonFriendRate != null) {
    missingId = R.id.button_message;
    MaterialButton buttonMessage = (MaterialButton) KtxUtils.findChildViewById(view, R.id.button_message);
    if (buttonMessage != null) {
    missingId = R.id.button_rate;
    MaterialButton buttonRate = (MaterialButton) KtxUtils.findChildViewById(view, R.id.button_rate);
    if (buttonRate != null) {
    missingId = R.id.button_reject;
    MaterialButton buttonReject = (MaterialButton) KtxUtils.findChildViewById(view, R.id.button_reject);
    if (buttonReject != null) {
    missingId = R.id.button_request;
    MaterialButton buttonRequest = (MaterialButton) KtxUtils.findChildViewById(view, R.id.button_request);
    if (buttonRequest != null) {
    missingId = R.id.button_unknownpeople_options;
    MaterialButton buttonUnknownpeopleOptions = (MaterialButton) KtxUtils.findChildViewById(view,
        R.id.button_unknownpeople_options);
    if (buttonUnknownpeopleOptions != null) {
    missingId = R.id.cover;
    SimpleDraweeView cover = (SimpleDraweeView) KtxUtils.findChildViewById(view, R.id.cover);
    if (cover != null) {
    missingId = R.id.footprints;
    TextView footprints = (TextView) KtxUtils.findChildViewById(view, R.id.footprints);
    if (footprints != null) {
    missingId = R.id.friendProfileScrollView;
    NestedScrollView friendProfileScrollView = (NestedScrollView) KtxUtils.findChildViewById(view,
        R.id.friendProfileScrollView);
    if (friendProfileScrollView != null) {
    missingId = R.id.friends;
    TextView friends = (TextView) KtxUtils.findChildViewById(view, R.id.friends);
    if (friends != null) {
    missingId = R.id.gender;
    TextView gender = (TextView) KtxUtils.findChildViewById(view, R.id.gender);
    if (gender != null) {
    missingId = R.id.gifts;
    TextView gifts = (TextView) KtxUtils.findChildViewById(view, R.id.gifts);
    if (gifts != null) {
    missingId = R.id.layout_accept_reject;
    LinearLayoutCompat layoutAcceptReject = (LinearLayoutCompat) KtxUtils.findChildViewById(view,
        R.id.layout_accept_reject);
    if (layoutAcceptReject != null) {
    missingId = R.id.layout_friend;
    LinearLayoutCompat layoutFriend = (LinearLayoutCompat) KtxUtils.findChildViewById(view,
        R.id.layout_friend);
    if (layoutFriend != null) {
    missingId = R.id.layout_request;
    LinearLayoutCompat layoutRequest = (LinearLayoutCompat) KtxUtils.findChildViewById(view,
        R.id.layout_request);
    if (layoutRequest != null) {
    missingId = R.id.level;
    TextView level = (TextView) KtxUtils.findChildViewById(view, R.id.level);
    if (level != null) {
    missingId = R.id.llRanks;
    LinearLayout llRanks = (LinearLayout) KtxUtils.findChildViewById(view, R.id.llRanks);
    if (llRanks != null) {
    missingId = R.id.llRecentActivity;
    LinearLayout llRecentActivity = (LinearLayout) KtxUtils.findChildViewById(view, R.id.llRecentActivity);
    if (llRecentActivity != null) {
    missingId = R.id.location;
    TextView location = (TextView) KtxUtils.findChildViewById(view, R.id.location);
    if (location != null) {
    missingId = R.id.member_created_at;
    TextView memberCreatedAt = (TextView) KtxUtils.findChildViewById(view, R.id.member_created_at);
    if (memberCreatedAt != null) {
    missingId = R.id.name;
    TextView name = (TextView) KtxUtils.findChildViewById(view, R.id.name);
    if (name != null) {
    missingId = R.id.post;
    TextView post = (TextView) KtxUtils.findChildViewById(view, R.id.post);
    if (post != null) {
    missingId = R.id.profile;
    SimpleDraweeView profile = (SimpleDraweeView) KtxUtils.findChildViewById(view, R.id.profile);
    if (profile != null) {
    missingId = R.id.profileNonAgeImageView;
    // From here, several views (the profileNon image, card, layout and separator views) are only
    // checked to be present and are not passed on to the binding.
    if ((ImageView) KtxUtils.findChildViewById(view, R.id.profileNonAgeImageView) != null) {
    missingId = R.id.profileNonAgeLinearLayout;
    if ((LinearLayout) KtxUtils.findChildViewById(view, R.id.profileNonAgeLinearLayout) != null) {
    missingId = R.id.profileNonCardsLinearLayout;
    if ((LinearLayout) KtxUtils.findChildViewById(view, R.id.profileNonCardsLinearLayout) != null) {
    missingId = R.id.profileNonFootprintsCardView;
    if ((CardView) KtxUtils.findChildViewById(view, R.id.profileNonFootprintsCardView) != null) {
    missingId = R.id.profileNonFootprintsImageView;
    if ((ImageView) KtxUtils.findChildViewById(view, R.id.profileNonFootprintsImageView) != null) {
    missingId = R.id.profileNonFootprintsTextView;
    if ((TextView) KtxUtils.findChildViewById(view, R.id.profileNonFootprintsTextView) != null) {
    missingId = R.id.profileNonFriendLayout;
    if ((ConstraintLayout) KtxUtils.findChildViewById(view, R.id.profileNonFriendLayout) != null) {
    missingId = R.id.profileNonFriendsCardView;
    if ((CardView) KtxUtils.findChildViewById(view, R.id.profileNonFriendsCardView) != null) {
    missingId = R.id.profileNonFriendsImageView;
    if ((ImageView) KtxUtils.findChildViewById(view, R.id.profileNonFriendsImageView) != null) {
    missingId = R.id.profileNonFriendsTextView;
    if ((TextView) KtxUtils.findChildViewById(view, R.id.profileNonFriendsTextView) != null) {
    missingId = R.id.profileNonGenderImageView;
    if ((ImageView) KtxUtils.findChildViewById(view, R.id.profileNonGenderImageView) != null) {
    missingId = R.id.profileNonGenderLinearLayout;
    if ((LinearLayout) KtxUtils.findChildViewById(view, R.id.profileNonGenderLinearLayout) != null) {
    missingId = R.id.profileNonGiftsCardView;
    if ((CardView) KtxUtils.findChildViewById(view, R.id.profileNonGiftsCardView) != null) {
    missingId = R.id.profileNonGiftsImageView;
    if ((ImageView) KtxUtils.findChildViewById(view, R.id.profileNonGiftsImageView) != null) {
    missingId = R.id.profileNonGiftsTextView;
    if ((TextView) KtxUtils.findChildViewById(view, R.id.profileNonGiftsTextView) != null) {
    missingId = R.id.profileNonLevelImageView;
    if ((ImageView) KtxUtils.findChildViewById(view, R.id.profileNonLevelImageView) != null) {
    missingId = R.id.profileNonLevelLinearLayout;
    if ((LinearLayout) KtxUtils.findChildViewById(view, R.id.profileNonLevelLinearLayout) != null) {
    missingId = R.id.profileNonLineSeparatorOneView;
    if (KtxUtils.findChildViewById(view, R.id.profileNonLineSeparatorOneView) != null) {
    missingId = R.id.profileNonLineSeparatorThreeView;
    if (KtxUtils.findChildViewById(view, R.id.profileNonLineSeparatorThreeView) != null) {
    missingId = R.id.profileNonLineSeparatorTwoView;
    if (KtxUtils.findChildViewById(view, R.id.profileNonLineSeparatorTwoView) != null) {
    missingId = R.id.profileNonLocationImageView;
    if ((ImageView) KtxUtils.findChildViewById(view, R.id.profileNonLocationImageView) != null) {
    missingId = R.id.profileNonLocationLinearLayout;
    if ((LinearLayout) KtxUtils.findChildViewById(view, R.id.profileNonLocationLinearLayout) != null) {
    missingId = R.id.profileNonMaritalImageView;
    if ((ImageView) KtxUtils.findChildViewById(view, R.id.profileNonMaritalImageView) != null) {
    missingId = R.id.profileNonMaritalLinearLayout;
    if ((LinearLayout) KtxUtils.findChildViewById(view, R.id.profileNonMaritalLinearLayout) != null) {
    missingId = R.id.profileNonMaritalTextView;
    // Unlike its neighbours, this text view and the two rating views that follow are kept, because
    // the binding constructor takes them.
    TextView profileNonMaritalTextView = (TextView) KtxUtils.findChildViewById(view,
        R.id.profileNonMaritalTextView);
    if (profileNonMaritalTextView != null) {
    missingId = R.id.profileNonMembershipImageView;
    if ((ImageView) KtxUtils.findChildViewById(view, R.id.profileNonMembershipImageView) != null) {
    missingId = R.id.profileNonMembershipLinearLayout;
    if ((LinearLayout) KtxUtils.findChildViewById(view, R.id.profileNonMembershipLinearLayout) != null) {
    missingId = R.id.profileNonPhotoRecyclerView;
    if ((RecyclerView) KtxUtils.findChildViewById(view, R.id.profileNonPhotoRecyclerView) != null) {
    missingId = R.id.profileNonPostCardView;
    if ((CardView) KtxUtils.findChildViewById(view, R.id.profileNonPostCardView) != null) {
    missingId = R.id.profileNonPostImageView;
    if ((ImageView) KtxUtils.findChildViewById(view, R.id.profileNonPostImageView) != null) {
    missingId = R.id.profileNonPostTextView;
    if ((TextView) KtxUtils.findChildViewById(view, R.id.profileNonPostTextView) != null) {
    missingId = R.id.profileNonRatingBotImageView;
    AppCompatImageView profileNonRatingBotImageView = (AppCompatImageView) KtxUtils.findChildViewById(view,
        R.id.profileNonRatingBotImageView);
    if (profileNonRatingBotImageView != null) {
    missingId = R.id.profileNonRatingLinearLayout;
    LinearLayout profileNonRatingLinearLayout = (LinearLayout) KtxUtils.findChildViewById(view,
        R.id.profileNonRatingLinearLayout);
    if (profileNonRatingLinearLayout != null) {
    missingId = R.id.profileShimmerLayout;
    ShimmerFrameLayout profileShimmerLayout = (ShimmerFrameLayout) KtxUtils.findChildViewById(view,
        R.id.profileShimmerLayout);
    if (profileShimmerLayout != null) {
    missingId = R.id.rating_bar;
    AppCompatRatingBar ratingBar = (AppCompatRatingBar) KtxUtils.findChildViewById(view, R.id.rating_bar);
    if (ratingBar != null) {
    missingId = R.id.rating_point;
    TextView ratingPoint = (TextView) KtxUtils.findChildViewById(view, R.id.rating_point);
    if (ratingPoint != null) {
    missingId = R.id.toolbar;
    MaterialToolbar toolbar = (MaterialToolbar) KtxUtils.findChildViewById(view, R.id.toolbar);
    if (toolbar != null) {
      // Reached only when every lookup above succeeded; the binding receives the root and the
      // views held in locals, in the constructor's parameter order.
      return new ActivityProfileFriendBinding((CoordinatorLayout) view, about,
          activityRecycler, age, buttonAccept, buttonAcceptRejectOptions, buttonFriendOptions,
          buttonFriendRate, buttonMessage, buttonRate, buttonReject,
          buttonRequest, buttonUnknownpeopleOptions, cover, footprints, friendProfileScrollView,
          friends, gender, gifts, layoutAcceptReject, layoutFriend,
          layoutRequest, level, llRanks, llRecentActivity,
          location, memberCreatedAt, name, post, profile,
          profileNonMaritalTextView, profileNonRatingBotImageView, profileNonRatingLinearLayout,
          profileShimmerLayout, ratingBar, ratingPoint, toolbar);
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
    }
    }
    }
    }
    }
    }
    }
    // Only reached when some lookup returned null, so missingId names the first view that is
    // absent.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Fetches the viewed user's rating through the rate view model; the loading flag drives
   * updateProgress, and a successful result opens a fresh rating dialog while an error goes to
   * showError2.
   */
  public final void loadRating() {
    // getValue creates the rate view model on its first use, via the providers passed in the
    // constructor.
    RateViewModel viewModel = (RateViewModel) rateViewModel.getValue();
    String profileId = this.id;
    if (profileId == null) {
      Intrinsics.throwUninitializedPropertyAccessException("id");
      throw null;
    }

    // Arity 1 for the Lambda base; it unboxes the Boolean the view model passes and forwards it to
    // updateProgress with a null first argument.
    final class LoadingCallback extends Lambda implements Function1 {
      @Override
      public final Object invoke(Object value) {
        boolean loading = (Boolean) value;
        ProfileFriendActivity.this.updateProgress(null, loading);
        return Unit.INSTANCE;
      }

      public LoadingCallback() {
        super(1);
      }
    }
    LoadingCallback loadingCallback = new LoadingCallback();

    // Arity 2; it receives the fetched Review and a SmartError, and a non-null error wins, so the
    // review is ignored in that case.
    final class RateResultCallback extends Lambda implements Function2 {
      @Override
      public final Object invoke(Object first, Object second) {
        Review review = (Review) first;
        SmartError err = (SmartError) second;

        if (err != null) {
          ProfileFriendActivity activity = ProfileFriendActivity.this;
          activity.showError2(err);
        } else {
          ProfileFriendActivity activity = ProfileFriendActivity.this;
          DialogFragment d = activity.ratingDialog;

          // Dismissing the previous dialog first ensures that only the newest rating dialog stays
          // on screen when results arrive more than once.
          if (d != null) {
            d.dismiss();
          }

          User2 currentUser = activity.user;
          // The user field must already be loaded here, because the dialog is built with the
          // viewed user's username.
          if (currentUser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("user");
            throw null;
          }
          String username = currentUser.getUsername();
          // The new dialog gets the username, the fetched review and a submit reference built on
          // this activity, and it is shown with this activity's toString as its fragment tag.
          RateSubmitRef submitRef = new RateSubmitRef(activity);
          (activity.ratingDialog = new RateDialogFragment(username, review, submitRef))
              .show(activity.getSupportFragmentManager(), activity.toString());
        }

        return Unit.INSTANCE;
      }

      public RateResultCallback() {
        super(2);
      }
    }
    RateResultCallback resultCallback = new RateResultCallback();

    // The view model is given the loading callback, the profile id and the result callback, in
    // that order.
    viewModel.getRate(loadingCallback, profileId, resultCallback);
  }

  /**
   * Shows a short toast for the error, then logs out and sends the user to the login screen if the
   * error is unauthorized.
   */
  public final void showError2(SmartError err) {
    // A cause of UnknownHostException swaps the server message for the no-internet string;
    // toStringOrEmpty guards against a null message, and duration 0 is Toast.LENGTH_SHORT.
    Toast.makeText(this,
        StringUtils.toStringOrEmpty(err.getCause() instanceof UnknownHostException
            ? getString(R.string.message_no_internet)
            : err.message), 0).show();

    // The toast is shown before logout, so the message still appears when the login screen opens.
    if (err.isUnauthorized()) {
      SessionStore store = this.pref;
      if (store == null) {
        Intrinsics.throwUninitializedPropertyAccessException("pref");
        throw null;
      }

      store.logout();
      ActivityLauncher.launch(this, Reflection.getOrCreateKotlinClass(LoginActivity.class), true);
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The launch extra is cast to RoomJoinRequest; an extra of any other ActionStateItem type
    // makes this cast throw a ClassCastException.
    ActionStateItem args = ActivityLauncher.getExtra(this);

    if (args != null) {
      String argId = ((RoomJoinRequest) args).id;

      // A missing extra or a null id leaves the id field unchanged, and the load step at the end
      // of onCreate then fails if the field is still null.
      if (argId != null) {
        this.id = argId;
      }
    }

    MaterialToolbar toolbar = ((ActivityProfileFriendBinding) this.getBinding()).toolbar;
    Intrinsics.checkNotNullExpressionValue(toolbar, "views.toolbar");
    // The toolbar is installed through the base class's setupToolbar, and its home button is
    // enabled on the result.
    setupToolbar(toolbar).setHomeButtonEnabled(true);
    ShimmerFrameLayout shimmerLayout = ((ActivityProfileFriendBinding) this.getBinding()).profileShimmerLayout;
    Intrinsics.checkNotNullExpressionValue(shimmerLayout, "views.profileShimmerLayout");
    this.shimmerViewContainer = shimmerLayout;
    // Both sheets are created before the click handlers below are attached, so they exist by the
    // time any option button can be pressed.
    this.friendActions = new FriendOptionsSheet(this, this);
    this.moreActions = new AcceptRejectSheet(this, this);
    // Each click target receives its own handler object holding this activity, and the behaviour
    // of each target is defined in that handler.
    ViewExtensions.onClick(((ActivityProfileFriendBinding) this.getBinding()).buttonRequest,
        new ProfileFriendRequestHandler(this));
    ViewExtensions.onClick(((ActivityProfileFriendBinding) this.getBinding()).buttonAccept,
        new ProfileLaunchAction(this));
    ViewExtensions.onClick(((ActivityProfileFriendBinding) this.getBinding()).buttonReject,
        new ProfileFetchUserAction(this));
    ViewExtensions.onClick(((ActivityProfileFriendBinding) this.getBinding()).buttonRate,
        new ProfileRefreshClickHandler(this));
    ViewExtensions.onClick(((ActivityProfileFriendBinding) this.getBinding()).buttonFriendRate,
        new ProfileRetryClickHandler(this));
    ViewExtensions.onClick(((ActivityProfileFriendBinding) this.getBinding()).profileNonRatingLinearLayout,
        new ProfileRateClickHandler(this));
    ViewExtensions.onClick(((ActivityProfileFriendBinding) this.getBinding()).buttonUnknownpeopleOptions,
        new ProfileOptionsClickHandler(this));
    ViewExtensions.onClick(((ActivityProfileFriendBinding) this.getBinding()).buttonFriendOptions,
        new ProfileMoreOptionsClickHandler(this));
    ViewExtensions.onClick(((ActivityProfileFriendBinding) this.getBinding()).buttonAcceptRejectOptions,
        new ProfileAcceptRejectSheetSetup(this));
    ViewExtensions.onClick(((ActivityProfileFriendBinding) this.getBinding()).buttonMessage,
        new ProfileJoinChatClickHandler(this));
    // The guard keeps an adapter that already exists; only the first pass creates one and hands it
    // the recycler and the saved state.
    if (this.recentActivityAdapter == null) {
      AdapterSetup activityList = this.recentActivityAdapter = new AdapterSetup(1);
      RecyclerView recycler = ((ActivityProfileFriendBinding) this.getBinding()).activityRecycler;
      Intrinsics.checkNotNullExpressionValue(recycler, "views.activityRecycler");
      activityList.setupRecycler(savedInstanceState, recycler);
    }

    // Builds an alpha-highlight shimmer with direction 1 and zero tilt, applies it, starts it and
    // makes the shimmer layout visible (0 is View.VISIBLE); onStop stops it again.
    Shimmer.Builder<Shimmer.AlphaHighlightBuilder> builder = new Shimmer.AlphaHighlightBuilder();
    ShimmerFrameLayout container = this.shimmerViewContainer;
    if (container == null) {
      Intrinsics.throwUninitializedPropertyAccessException("shimmerViewContainer");
      throw null;
    }
    container.setShimmer(builder.setDirection(1).setTilt(0.0F).build());
    ShimmerFrameLayout startedContainer = this.shimmerViewContainer;
    if (startedContainer == null) {
      Intrinsics.throwUninitializedPropertyAccessException("shimmerViewContainer");
      throw null;
    }
    startedContainer.startShimmer();
    ((ActivityProfileFriendBinding) this.getBinding()).profileShimmerLayout.setVisibility(0);
    // The view model starts from the viewer's own profile (Home's and My profile's start); this
    // screen shows another user's, so it starts empty until that user's profile has loaded.
    getProfileViewModel().getMutableProfile().setValue(new ProfileViewModel.ProfileState(false, null, Collections.emptyList()));
    // Both coroutines run in the activity's lifecycleScope, so they are cancelled when the
    // activity is destroyed, and they are launched before the profile load is requested below.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileFriendSubscription(this));
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ProfileFriendSubscribeCoroutine(this).run(continuation));
    ProfileViewModel model = this.getProfileViewModel();
    String profileId = this.id;
    // Fails here if no id arrived in the launch extra, because the profile load needs one.
    if (profileId == null) {
      Intrinsics.throwUninitializedPropertyAccessException("id");
      throw null;
    }
    model.loadFriendProfile(profileId);
  }

  /**
   * Each view model gets its own store, factory and extras provider, but all of them resolve to
   * this activity, so the view models live in the activity's ViewModelStore; nothing is created
   * until getValue is first called.
   */
  public ProfileFriendActivity() {
    ViewModelFactoryProvider chatRoomFactory = new ViewModelFactoryProvider(this);
    chatRoomViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ChatRoomViewModel.class),
        new ViewModelStoreProvider(this), chatRoomFactory, new CreationExtrasProvider(this));
    ViewModelFactoryProvider2 profileFactory = new ViewModelFactoryProvider2(this);
    profileViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
        new ViewModelStoreProvider2(this), profileFactory, new CreationExtrasProvider2(this));
    ViewModelFactoryProvider3 rateFactory = new ViewModelFactoryProvider3(this);
    rateViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RateViewModel.class),
        new ViewModelStoreProvider3(this), rateFactory, new CreationExtrasProvider3(this));
  }

  /**
   * Static helper; a null message is ignored, and duration 0 is Toast.LENGTH_SHORT.
   */
  public static final void showToast(ProfileFriendActivity activity, String msg) {
    if (msg != null) {
      Toast.makeText(activity, msg, 0).show();
    }
  }

  /**
   * Opens ComposeEmailActivity with value placed in the args, filling a different slot and using a
   * different last argument than onAccept (the sheet's email row).
   */
  @Override
  public final void onSendEmail(String value) {
    // The value is placed in the ninth argument; the remaining slots use the defaults together
    // with the final number 30688.
    RoomJoinRequest args = new RoomJoinRequest<>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null,
        null, null, null, value, 30688);
    ActivityLauncher.launch(this, Reflection.getOrCreateKotlinClass(ComposeEmailActivity.class), args, false);
  }

  /**
   * Opens ComposeEmailActivity with the target's username in the seventh argument and 32480 as the
   * final argument.
   */
  @Override
  public final void onAccept(User2 target) {
    RoomJoinRequest args = new RoomJoinRequest<>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null,
        null, target.getUsername(), null, null, 32480);
    ActivityLauncher.launch(this, Reflection.getOrCreateKotlinClass(ComposeEmailActivity.class), args, false);
  }

  @Override
  public final void onUnfriend(User2 target) {
    // Passes only the target's id to the view model, along with two callbacks built on this
    // activity that receive the outcome.
    String targetId = target.getId();
    getProfileViewModel().unfriend(targetId, new FriendStatusCallbackB(this), new FriendNameCallback(this));
  }

  /**
   * The first call creates the profile view model; later calls return that same instance.
   */
  public final ProfileViewModel getProfileViewModel() {
    return (ProfileViewModel) profileViewModel.getValue();
  }

  /**
   * Ignores a null list; any non-null list, even an empty one, makes the recent-activity section
   * visible (0 is View.VISIBLE) and replaces the adapter's items.
   */
  public final void showRecentActivity(List<ActivityItem> list) {
    if (list != null) {
      ((ActivityProfileFriendBinding) getBinding()).llRecentActivity.setVisibility(0);
      AdapterSetup activityList = this.recentActivityAdapter;
      if (activityList == null) {
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
      }
      activityList.setItems(list);
    }
  }

  // Shows the button row that matches the current friendship state.
  public final void updateFriendButtons() {
    User2 currentUser = this.user;
    if (currentUser == null) {
      Intrinsics.throwUninitializedPropertyAccessException("user");
      throw null;
    }
    // Checks run in a fixed order: being a friend first, then a sent request, otherwise the
    // add/requested row. Exactly one of the three layouts ends up visible; for example, friend
    // false with sentRequest true shows only the accept/reject row.
    if (currentUser.getFriend()) {
      ViewExtensionsKt.hide(((ActivityProfileFriendBinding) getBinding()).layoutRequest);
      ViewExtensionsKt.hide(((ActivityProfileFriendBinding) getBinding()).layoutAcceptReject);
      ViewExtensionsKt.show(((ActivityProfileFriendBinding) getBinding()).layoutFriend);
    } else {
      User2 requestUser = this.user;
      if (requestUser == null) {
        Intrinsics.throwUninitializedPropertyAccessException("user");
        throw null;
      }
      if (requestUser.getSentRequest()) {
        ViewExtensionsKt.hide(((ActivityProfileFriendBinding) getBinding()).layoutRequest);
        ViewExtensionsKt.show(((ActivityProfileFriendBinding) getBinding()).layoutAcceptReject);
        ViewExtensionsKt.hide(((ActivityProfileFriendBinding) getBinding()).layoutFriend);
      } else {
        ViewExtensionsKt.show(((ActivityProfileFriendBinding) getBinding()).layoutRequest);
        ViewExtensionsKt.hide(((ActivityProfileFriendBinding) getBinding()).layoutAcceptReject);
        ViewExtensionsKt.hide(((ActivityProfileFriendBinding) getBinding()).layoutFriend);
        User2 pendingUser = this.user;
        if (pendingUser == null) {
          Intrinsics.throwUninitializedPropertyAccessException("user");
          throw null;
        }
        TextView requestButton;
        int textId;
        // Only in the add-friend case does the request button's label change, showing the
        // requested hint while the request is pending and the add-friend hint otherwise.
        if (pendingUser.getPending()) {
          requestButton = ((ActivityProfileFriendBinding) getBinding()).buttonRequest;
          textId = R.string.hint_requested;
        } else {
          requestButton = ((ActivityProfileFriendBinding) getBinding()).buttonRequest;
          textId = R.string.hint_add_friend;
        }
        requestButton.setText(getString(textId));
      }
    }
  }

  @Override
  public final void onReject(User2 target) {
    // Ignores the target and runs loadRating, which fetches the rating for the id field and opens
    // the rating dialog.
    loadRating();
  }

  @Override
  public final void onStop() {
    super.onStop();
    ShimmerFrameLayout container = this.shimmerViewContainer;
    if (container == null) {
      Intrinsics.throwUninitializedPropertyAccessException("shimmerViewContainer");
      throw null;
    }
    // Shimmer is stopped whenever the activity leaves the foreground, and onCreate is where it is
    // started.
    container.stopShimmer();
  }

  @Override
  public final void onBlock(User2 target) {
    // Sends the target's id to the view model with a status callback and a block callback; the
    // block callback also keeps the target itself.
    getProfileViewModel().block(target.getId(), new FriendStatusCallbackAlt(this), new BlockUserCallback(this, target));
  }

  @Override
  public final void onReport(User2 target) {
    // args is used only for its extra field, which goes into TYPE_EXTRA, while the target's id
    // goes into ID_EXTRA; this screen is started with a plain Intent rather than through
    // ActivityLauncher.
    RoomJoinRequest args = new RoomJoinRequest<>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null,
        null, "report_user", null, null, 32480);
    // ReportActivity reads its type from TYPE_EXTRA, as the post screens pass it; without it the
    // screen closes at once.
    startActivity(new android.content.Intent(this, ReportActivity.class).putExtra("TYPE_EXTRA", args.extra).putExtra("ID_EXTRA", target.getId()));
  }

}
