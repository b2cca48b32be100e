package viewmodel;

import com.airbnb.mvrx.MavericksState;
import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.ViewModelStateContainerKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * View-model helpers as the comment screen's Java listeners call them: collectState is Mavericks'
 * withState, launch is BuildersKt.launch (context null for none, start as the CoroutineStart
 * ordinal, the mask of defaults left over).
 */
public final class ViewModelUtils {
    private ViewModelUtils() {
    }

    public static <VM extends MavericksViewModel<S>, S extends MavericksState, R> R collectState(VM viewModel, Function1<? super S, ? extends R> block) {
        return ViewModelStateContainerKt.withState(viewModel, block);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, int mask) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.values()[start], block);
    }
}
