/*
 * Callback for a delete-story request on the post screen. It shows the error if one is given and a
 * success dialog if a response is given.
 */
package app.story;

import app.error.SmartError;
import app.remote.ApiResponse;
import app.ui.common.SimpleDialogFragment;

import com.torbenex.live.R;
import com.torbenex.live.features.story.fragments.PostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PostDeleteAction extends Lambda<Unit> implements Function2<ApiResponse, SmartError, Unit> {
    public final PostFragment fragment;

    public PostDeleteAction(PostFragment postFragment) {
        super(2);
        this.fragment = postFragment;
    }

    @Override
    public final Unit invoke(ApiResponse apiResponse, SmartError smartError) {
        // The two checks are independent: with both an error and a response, both are shown, and
        // with neither, nothing appears.
        if (smartError != null) {
            this.fragment.showError(smartError);
        }
        if (apiResponse != null) {
            new SimpleDialogFragment(R.drawable.ic_successfull_popup, "Delete Story", "Story Deleted Successfully!!", "Ok", 16).showIn(this.fragment);
        }
        return Unit.INSTANCE;
    }
}
