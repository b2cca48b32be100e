/*
 * Callback that receives a Boolean loading flag and passes it to UploadPostActivity.updateProgress
 * with a null first argument. A non-Boolean argument throws ClassCastException, and a null
 * argument throws NullPointerException when it is unboxed.
 */
package app.story.posts2;

import com.torbenex.live.features.story.activity.UploadPostActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadingStateLambda extends Lambda implements Function1 {
    public final UploadPostActivity activity;

    public LoadingStateLambda(UploadPostActivity uploadPostActivity) {
        super(1);
        this.activity = uploadPostActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        this.activity.updateProgress(null, ((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
