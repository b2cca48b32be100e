/*
 * Holds the views of another user's profile layout: a CoordinatorLayout root and thirty-six child
 * views, all passed to a single constructor. The profile photo is not a field of this class; the
 * constructor hands it to the base class ProfileFriendBinding and keeps the other views itself.
 * There is no inflate method here, so whoever builds the binding must look up each view and pass
 * it in the exact parameter order, because nothing checks that a view lands in the right field.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.ProfileFriendBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Views of activity_profile_friend that the profile screen of another user fills or wires: the
 * profile fields and counts, photo and cover, badge row, the request / accept-reject / friend button
 * rows, the rating, the recent activity list, the loading shimmer, the content scroll view and the
 * toolbar.
 */
public final class ActivityProfileFriendBinding extends ProfileFriendBinding {
    /**
     * The root that getRoot returns. Code that needs the coordinator type reads this field
     * directly.
     */
    public final CoordinatorLayout rootView;
    public final TextView aboutText;
    public final RecyclerView activityRecycler;
    public final TextView ageText;
    /**
     * The nine buttons share the type MaterialButton and sit next to each other in the
     * constructor. Swapping two arguments compiles and wires the wrong button, so the argument
     * order must match these fields.
     */
    public final MaterialButton buttonAccept;
    public final MaterialButton buttonAcceptRejectOptions;
    public final MaterialButton buttonFriendOptions;
    public final MaterialButton buttonFriendRate;
    public final MaterialButton buttonMessage;
    public final MaterialButton buttonRate;
    public final MaterialButton buttonReject;
    public final MaterialButton buttonRequest;
    public final MaterialButton buttonUnknownpeopleOptions;
    public final SimpleDraweeView cover;
    public final TextView footprintText;
    public final NestedScrollView profileContent;
    public final TextView friendsText;
    public final TextView genderText;
    public final TextView giftsText;
    public final LinearLayoutCompat layoutAcceptReject;
    public final LinearLayoutCompat layoutFriend;
    public final LinearLayoutCompat layoutRequest;
    public final TextView levelText;
    public final LinearLayout llRanks;
    public final LinearLayout llRecentActivity;
    public final TextView countryText;
    public final TextView createdText;
    public final TextView nameText;
    public final TextView postsText;
    public final TextView relationshipText;
    /**
     * levelBadge is a plain AppCompatImageView. The cover and the base class's photo are Fresco
     * SimpleDraweeViews, so images reach these views in different ways, for example setImageURI
     * through Fresco for the drawee views.
     */
    public final AppCompatImageView levelBadge;
    public final LinearLayout profileNonRatingLinearLayout;
    public final ShimmerFrameLayout profileShimmerLayout;
    public final AppCompatRatingBar ratingBar;
    public final TextView scoreText;
    public final MaterialToolbar toolbar;

    /**
     * Parameter order does not follow field order. profile arrives between postsText and
     * relationshipText and goes to the base class. Many neighbouring parameters share a type
     * (TextView, MaterialButton), so a call with the order mixed up still compiles.
     */
    public ActivityProfileFriendBinding(CoordinatorLayout rootView, TextView aboutText, RecyclerView activityRecycler, TextView ageText, MaterialButton buttonAccept, MaterialButton buttonAcceptRejectOptions, MaterialButton buttonFriendOptions, MaterialButton buttonFriendRate, MaterialButton buttonMessage, MaterialButton buttonRate, MaterialButton buttonReject, MaterialButton buttonRequest, MaterialButton buttonUnknownpeopleOptions, SimpleDraweeView cover, TextView footprintText, NestedScrollView profileContent, TextView friendsText, TextView genderText, TextView giftsText, LinearLayoutCompat layoutAcceptReject, LinearLayoutCompat layoutFriend, LinearLayoutCompat layoutRequest, TextView levelText, LinearLayout llRanks, LinearLayout llRecentActivity, TextView countryText, TextView createdText, TextView nameText, TextView postsText, SimpleDraweeView profile, TextView relationshipText, AppCompatImageView levelBadge, LinearLayout profileNonRatingLinearLayout, ShimmerFrameLayout profileShimmerLayout, AppCompatRatingBar ratingBar, TextView scoreText, MaterialToolbar toolbar) {
        // The photo goes to the base class first, because Java requires the super call before the
        // field assignments below.
        super(profile);
        this.rootView = rootView;
        this.aboutText = aboutText;
        this.activityRecycler = activityRecycler;
        this.ageText = ageText;
        this.buttonAccept = buttonAccept;
        this.buttonAcceptRejectOptions = buttonAcceptRejectOptions;
        this.buttonFriendOptions = buttonFriendOptions;
        this.buttonFriendRate = buttonFriendRate;
        this.buttonMessage = buttonMessage;
        this.buttonRate = buttonRate;
        this.buttonReject = buttonReject;
        this.buttonRequest = buttonRequest;
        this.buttonUnknownpeopleOptions = buttonUnknownpeopleOptions;
        this.cover = cover;
        this.footprintText = footprintText;
        this.profileContent = profileContent;
        this.friendsText = friendsText;
        this.genderText = genderText;
        this.giftsText = giftsText;
        this.layoutAcceptReject = layoutAcceptReject;
        this.layoutFriend = layoutFriend;
        this.layoutRequest = layoutRequest;
        this.levelText = levelText;
        this.llRanks = llRanks;
        this.llRecentActivity = llRecentActivity;
        this.countryText = countryText;
        this.createdText = createdText;
        this.nameText = nameText;
        this.postsText = postsText;
        this.relationshipText = relationshipText;
        this.levelBadge = levelBadge;
        this.profileNonRatingLinearLayout = profileNonRatingLinearLayout;
        this.profileShimmerLayout = profileShimmerLayout;
        this.ratingBar = ratingBar;
        this.scoreText = scoreText;
        this.toolbar = toolbar;
    }

    /**
     * Returns View, not CoordinatorLayout, so a caller that needs the coordinator uses rootView
     * instead.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
