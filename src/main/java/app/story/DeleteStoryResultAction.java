/*
 * Callback run with a delete-story API response for an own-post fragment. When a response arrives
 * it shows a success dialog inside that fragment, and it returns Unit either way.
 */
package app.story;

import app.remote.ApiResponse;
import app.ui.common.SimpleDialogFragment;

import com.torbenex.live.R;
import com.torbenex.live.features.story.fragments.OwnPostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteStoryResultAction extends Lambda<Unit> implements Function1<ApiResponse, Unit> {
    public final OwnPostFragment fragment;

    public DeleteStoryResultAction(OwnPostFragment own_post_fragment) {
        super(1);
        this.fragment = own_post_fragment;
    }

    @Override
    public final Unit invoke(ApiResponse apiResponse) {
        // A null response shows nothing, and the callback still completes normally.
        if (apiResponse != null) {
            new SimpleDialogFragment(R.drawable.ic_successfull_popup, "Delete Story", "Story Deleted Successfully!!", "Ok", 16).showIn(this.fragment);
        }
        return Unit.INSTANCE;
    }
}
