package app.story.posts;

import java.util.List;

import app.error.SmartError;
import app.model3.User2;
import com.torbenex.live.features.story.viewmodel.PostViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block the upload screen launches to load the users it can mention: loadUser on the view
 * model, handing the list or the error to the callback.
 */
public final class LoadUserCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PostViewModel viewModel;
    public final Function2<? super List<User2>, ? super SmartError, Unit> callback;

    public LoadUserCoroutine(PostViewModel viewModel, Function2<? super List<User2>, ? super SmartError, Unit> callback, Continuation<?> continuation) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return LoadUserCoroutineKt.loadUser(this.viewModel, this.callback, continuation);
    }
}
