/*
 * Receives an upload outcome as a post and an error message. A non-null post is returned to the
 * caller under EXTRA_RESULT with RESULT_OK (-1), and the activity finishes. After that, a
 * non-empty message opens an error dialog titled "Upload Post".
 */
package app.story.posts2;

import android.content.Intent;
import android.os.Parcelable;

import app.feed.Post;
import app.ui.common.SimpleDialogFragment;
import com.torbenex.live.R;
import com.torbenex.live.features.story.activity.UploadPostActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UploadResultLambda extends Lambda implements Function2 {
    public final UploadPostActivity activity;

    public UploadResultLambda(UploadPostActivity uploadPostActivity) {
        super(2);
        this.activity = uploadPostActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Post post = (Post) obj;
        String errorMessage = (String) obj2;
        if (post != null) {
            UploadPostActivity uploadPostActivity = this.activity;
            int defaultFlags = UploadPostActivity.DEFAULT_FLAGS;
            Intent intent = new Intent();
            // The post is passed as a Parcelable so the Intent can carry it back to the caller.
            intent.putExtra("EXTRA_RESULT", (Parcelable) post);
            uploadPostActivity.setResult(-1, intent);
            this.activity.finish();
        }
        // errorMessage must be non-null even when a post arrived, because this check runs after
        // finish and throws on null; an empty string means there is no error to show.
        Intrinsics.checkNotNull(errorMessage);
        if (errorMessage.length() > 0) {
            new SimpleDialogFragment(R.drawable.ic_error, "Upload Post", errorMessage, "OK", 16).showIn(this.activity);
        }
        return Unit.INSTANCE;
    }
}
