/*
 * Callback for a post-reactions request on the own-post screen. An error takes priority and is
 * shown by the fragment. Otherwise a non-null response opens a sheet titled with the story-react
 * string that lists the reactions and their counts.
 */
package app.story;

import androidx.fragment.app.Fragment;

import app.dialog.UserReactionsSheet;
import app.error.SmartError;
import app.feed2.PostReactionsResponse;

import com.torbenex.live.R;
import com.torbenex.live.features.story.fragments.OwnPostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OwnPostReactionsAction extends Lambda<Unit> implements Function2<PostReactionsResponse, SmartError, Unit> {
    public final OwnPostFragment fragment;

    public OwnPostReactionsAction(OwnPostFragment own_post_fragment) {
        super(2);
        this.fragment = own_post_fragment;
    }

    @Override
    public final Unit invoke(PostReactionsResponse postReactionsResponse, SmartError smartError) {
        // When both arguments are null, nothing is shown.
        if (smartError != null) {
            this.fragment.showError(smartError);
        } else if (postReactionsResponse != null) {
            Fragment hostFragment = this.fragment;
            // The title comes from the fragment's resources, so the fragment must be attached;
            // requireContext below also throws if it is not.
            String string = hostFragment.getString(R.string.title_story_react_sheet);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title_story_react_sheet)");
            new UserReactionsSheet(hostFragment.requireContext(), string).showReactions(postReactionsResponse.getReactions(), postReactionsResponse.getReactionCounts());
        }
        return Unit.INSTANCE;
    }
}
