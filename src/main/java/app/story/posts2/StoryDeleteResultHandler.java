/*
 * Callback for a story delete request that receives the response and an error, either of which may
 * be null.
 */
package app.story.posts2;

import com.torbenex.live.features.story.activity.PostsWithHashtagActivity;

import app.error.SmartError;

import app.remote.ApiResponse;

import app.ui.common.SimpleDialogFragment;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class StoryDeleteResultHandler extends Lambda<Unit> implements Function2<ApiResponse, SmartError, Unit> {
    public final PostsWithHashtagActivity activity;

    public StoryDeleteResultHandler(PostsWithHashtagActivity postsWithHashtagActivity) {
        super(2);
        this.activity = postsWithHashtagActivity;
    }

    @Override
    public final Unit invoke(ApiResponse apiResponse, SmartError smartError) {
        // The two checks are independent. With both arguments set, the error is shown first and
        // the success dialog next. With both null, nothing happens.
        if (smartError != null) {
            this.activity.showError(smartError);
        }
        // Any non-null response counts as success here, and its contents are not inspected.
        if (apiResponse != null) {
            PostsWithHashtagActivity postsWithHashtagActivity = this.activity;
            new SimpleDialogFragment(com.torbenex.live.R.drawable.ic_successfull_popup, "Delete Story", "Story Deleted Successfully!!", "Ok", 16).showIn(postsWithHashtagActivity);
        }
        return Unit.INSTANCE;
    }
}
