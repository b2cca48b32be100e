/*
 * Callback for a post-reactions request that either shows an error on the PostFragment or opens a
 * UserReactionsSheet listing the reactions and their counts.
 */
package app.story;

import app.dialog.UserReactionsSheet;
import app.error.SmartError;
import app.feed2.PostReactionsResponse;

import com.torbenex.live.R;
import com.torbenex.live.features.story.fragments.PostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostReactionSheetHandler extends Lambda<Unit> implements Function2<PostReactionsResponse, SmartError, Unit> {
    public final PostFragment fragment;

    @Override
    public final Unit invoke(PostReactionsResponse response, SmartError error) {
        // An error takes priority even when a response is also present. With both null, nothing
        // happens.
        if (error != null) {
            this.fragment.showError(error);
        } else if (response != null) {
            PostFragment postFragment = this.fragment;
            String title = postFragment.getString(R.string.title_story_react_sheet);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.title_story_react_sheet)");
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the callback fires.
            UserReactionsSheet sheet = new UserReactionsSheet(postFragment.requireContext(), title);
            sheet.showReactions(response.getReactions(), response.getReactionCounts());
        }
        return Unit.INSTANCE;
    }

    public PostReactionSheetHandler(PostFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
