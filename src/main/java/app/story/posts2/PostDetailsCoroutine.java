/*
 * Coroutine block that pushes each CommentUiState into the activity's Epoxy postDetailsController;
 * setData makes the controller rebuild its models from that state. create copies the block for
 * each emission and stores the state in value, and invokeSuspend reads it back. If
 * postDetailsController was never assigned, the block throws Kotlin's uninitialized-property
 * exception instead of quietly dropping the state.
 */
package app.story.posts2;

import app.comment.CommentUiState;
import com.airbnb.epoxy.TypedEpoxyController;
import com.torbenex.live.features.story.activity.CommentActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.torbenex.live.features.story.activity.CommentActivity$subscribeViewModel$4", f = "CommentActivity.kt", l = {}, m = "invokeSuspend")
public final class PostDetailsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommentActivity activity;
    public Object value;

    public PostDetailsCoroutine(CommentActivity commentActivity, Continuation<? super PostDetailsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = commentActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per emission keeps each state in its own value field, so concurrent runs
        // never share one.
        PostDetailsCoroutine postDetailsCoroutine = new PostDetailsCoroutine(this.activity, (Continuation) continuation);
        postDetailsCoroutine.value = obj;
        return (Continuation) postDetailsCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast means only CommentUiState values are accepted; any other type throws
        // ClassCastException.
        return ((PostDetailsCoroutine) (Object) create((CommentUiState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        q4.f_2.Z(obj);
        CommentUiState commentUiState = (CommentUiState) this.value;
        TypedEpoxyController postDetailsController = this.activity.postDetailsController;
        // A set controller takes the whole state in one call; a null controller falls through to
        // the exception below.
        if (postDetailsController != null) {
            postDetailsController.setData(commentUiState);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("postDetailsController");
        throw null;
    }
}
