/*
 * Click handler for the expanded search results. Opening a profile, a hashtag's posts or a post's
 * comments each starts an activity from the fragment.
 */
package app.story;

import app.feed.Post;
import app.model3.User2;
import app.story.posts2.PostTypeParcel;
import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;
import navigation.ActivityLauncher;
import requests.RoomJoinRequest;

import com.torbenex.live.features.profile.activity.MyProfileActivity;
import com.torbenex.live.features.profile.activity.ProfileFriendActivity;
import com.torbenex.live.features.story.activity.CommentActivity;
import com.torbenex.live.features.story.activity.PostsWithHashtagActivity;
import com.torbenex.live.features.story.fragments.ExpandedSearchResultFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import search.SearchItemClickListener;
import story.PostType;

import session.SessionStore;

public final class SearchResultCallbacks implements SearchItemClickListener {
    public final ExpandedSearchResultFragment fragment;

    @Override
    public final void openProfile(String userId) {
        Intrinsics.checkNotNullParameter(userId, "id");
        ExpandedSearchResultFragment fragment = this.fragment;
        SessionStore pref = fragment.pref;
        // pref must have been set on the fragment. Otherwise the Kotlin helper throws
        // UninitializedPropertyAccessException, so the throw null line is never reached.
        if (pref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }
        User2 user = pref.getUser();
        // The user's own id opens MyProfileActivity and any other id opens ProfileFriendActivity.
        // With no stored user, null is compared against a non-null id, so ProfileFriendActivity
        // opens. The request carries the clicked id with the USER target and the default category
        // and action.
        ActivityLauncher.launch(fragment,
                Reflection.getOrCreateKotlinClass(Intrinsics.areEqual(user != null ? user.getId() : null, userId) ? MyProfileActivity.class
                        : ProfileFriendActivity.class),
                new RoomJoinRequest(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null, userId, null, null, null, 0), false);
    }

    public SearchResultCallbacks(ExpandedSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void openHashtagPosts(String hashtag) {
        // A null tag does nothing. Otherwise the tag is wrapped with POST_TYPE_HASHTAG and passed
        // in the intent for PostsWithHashtagActivity.
        if (hashtag != null) {
            ExpandedSearchResultFragment fragment = this.fragment;
            PostTypeParcel postType = new PostTypeParcel(hashtag, PostType.POST_TYPE_HASHTAG);
            fragment.startActivity(PostsWithHashtagActivity.IntentBuilder.createIntent(fragment.requireContext(), postType));
        }
    }

    @Override
    public final void onCommentSelected(Post story) {
        Intrinsics.checkNotNullParameter(story, "story");
        ExpandedSearchResultFragment fragment = this.fragment;
        // requireContext throws IllegalStateException if the fragment is detached when the click
        // arrives.
        fragment.startActivity(CommentActivity.IntentBuilder.createIntent(fragment.requireContext(), story));
    }
}
