/*
 * Gathers the own-profile screen's views into public fields. The constructor stores each of its
 * thirty arguments unchanged, with no lookups or null checks, and getRoot returns the coordinator
 * layout typed only as View, while rootView itself is public for callers that need the
 * CoordinatorLayout type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of activity_my_profile that the own-profile screen fills or wires: the profile fields and
 * counts, the photo and cover, the badge row, the cards, the recent activity list, the loading
 * shimmer, the content scroll view and the toolbar.
 */
public final class ProfileActivityBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    /**
     * Text fields are a mix of MaterialTextView and TextView; all accept setText, but only the
     * MaterialTextView ones can go where that type is required.
     */
    public final MaterialTextView tvAbout;
    public final TextView tvAge;
    /**
     * Both cover and profile are Fresco SimpleDraweeViews, so images go in by URI, and swapping
     * the two in the constructor call still compiles.
     */
    public final SimpleDraweeView cover;
    public final MaterialTextView tvEmail;
    public final MaterialTextView tvFootprint;
    public final MaterialTextView tvFriends;
    public final TextView tvGender;
    public final MaterialTextView tvGifts;
    /**
     * layoutFriends is a CardView like the three profile card fields, so any of the four can be
     * swapped unnoticed at construction.
     */
    public final CardView layoutFriends;
    public final TextView tvLevel;
    /**
     * Both plain LinearLayouts, passed next to each other to the constructor, so their order is
     * easy to mix up.
     */
    public final LinearLayout llRanks;
    public final LinearLayout recentActivitiesContainer;
    public final MaterialTextView tvCountry;
    public final MaterialTextView tvMemberSince;
    public final TextView tvName;
    public final MaterialTextView tvPosts;
    public final SimpleDraweeView profile;
    public final CardView profileFootprintsCardView;
    public final CardView profileGiftsCardView;
    public final TextView tvRelationshipStatus;
    public final CardView profilePostCardView;
    public final AppCompatImageView ivLevel;
    public final LinearLayoutCompat profileRatingLinearLayout;
    public final RecyclerView profileRecentRecyclerView;
    public final NestedScrollView contentContainer;
    /**
     * A Facebook ShimmerFrameLayout; its animation runs through startShimmer and stopShimmer,
     * independent of whether contentContainer is visible.
     */
    public final ShimmerFrameLayout loadingContainer;
    /**
     * ratingBar and tvScore are separate views; nothing here keeps the bar and the score text in
     * step.
     */
    public final AppCompatRatingBar ratingBar;
    public final TextView tvScore;
    public final MaterialToolbar toolbar;

    /**
     * Thirty positional arguments, mostly TextView, MaterialTextView and CardView, so a call with
     * two same-typed views swapped compiles and binds them wrong; keep the call in field order.
     */
    public ProfileActivityBinding(CoordinatorLayout rootView, MaterialTextView tvAbout, TextView tvAge, SimpleDraweeView cover, MaterialTextView tvEmail, MaterialTextView tvFootprint, MaterialTextView tvFriends, TextView tvGender, MaterialTextView tvGifts, CardView layoutFriends, TextView tvLevel, LinearLayout llRanks, LinearLayout recentActivitiesContainer, MaterialTextView tvCountry, MaterialTextView tvMemberSince, TextView tvName, MaterialTextView tvPosts, SimpleDraweeView profile, CardView profileFootprintsCardView, CardView profileGiftsCardView, TextView tvRelationshipStatus, CardView profilePostCardView, AppCompatImageView ivLevel, LinearLayoutCompat profileRatingLinearLayout, RecyclerView profileRecentRecyclerView, NestedScrollView contentContainer, ShimmerFrameLayout loadingContainer, AppCompatRatingBar ratingBar, TextView tvScore, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.tvAbout = tvAbout;
        this.tvAge = tvAge;
        this.cover = cover;
        this.tvEmail = tvEmail;
        this.tvFootprint = tvFootprint;
        this.tvFriends = tvFriends;
        this.tvGender = tvGender;
        this.tvGifts = tvGifts;
        this.layoutFriends = layoutFriends;
        this.tvLevel = tvLevel;
        this.llRanks = llRanks;
        this.recentActivitiesContainer = recentActivitiesContainer;
        this.tvCountry = tvCountry;
        this.tvMemberSince = tvMemberSince;
        this.tvName = tvName;
        this.tvPosts = tvPosts;
        this.profile = profile;
        this.profileFootprintsCardView = profileFootprintsCardView;
        this.profileGiftsCardView = profileGiftsCardView;
        this.tvRelationshipStatus = tvRelationshipStatus;
        this.profilePostCardView = profilePostCardView;
        this.ivLevel = ivLevel;
        this.profileRatingLinearLayout = profileRatingLinearLayout;
        this.profileRecentRecyclerView = profileRecentRecyclerView;
        this.contentContainer = contentContainer;
        this.loadingContainer = loadingContainer;
        this.ratingBar = ratingBar;
        this.tvScore = tvScore;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
