package app.story;

import app.error.SmartError;
import app.remote.ApiResponse;
import app.ui.common.SimpleDialogFragment;

import com.torbenex.live.R;
import com.torbenex.live.features.story.fragments.PostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Delete result callback taking a response and an error, either of which may be null.
 */
public final class PostDeleteAction extends Lambda implements Function2 {
    public final PostFragment fragment;

    public PostDeleteAction(PostFragment postFragment) {
        super(2);
        this.fragment = postFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApiResponse apiResponse = (ApiResponse) obj;
        SmartError smartError = (SmartError) obj2;
        // The error and the response are checked independently. If both are non-null, both the
        // error and the success dialog are shown.
        if (smartError != null) {
            PostFragment.showError(this.fragment, smartError);
        }
        if (apiResponse != null) {
            new SimpleDialogFragment(R.drawable.ic_successfull_popup, "Delete Story", "Story Deleted Successfully!!", "Ok", 16).showIn(this.fragment);
        }
        return Unit.INSTANCE;
    }
}
