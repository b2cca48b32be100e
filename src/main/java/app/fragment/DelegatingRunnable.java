/*
 * Runs one of several small deferred actions, chosen by the type code passed to the constructor.
 * run() casts the two stored arguments to whatever that branch expects. A branch that is paired
 * with the wrong arguments fails only when run() executes, with a ClassCastException.
 */
package app.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.strictmode.FragmentStrictMode;

import com.torbenex.live.features.room.ChatRoomViewModel;

import app.chat.ChatFragment;
import app.chatroom2.InsertMessage;
import app.model3.ChatMessage;
import extensions.ViewExtensionsKt;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DelegatingRunnable implements Runnable {
    // Selects which of the wrapped actions run() performs.
    public final int type;
    /**
     * The expected types of first and second depend on type; the matching case in run() is the
     * only place that defines them.
     */
    public final Object first;
    public final Object second;

    public DelegatingRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                FragmentStrictMode.Policy policy = (FragmentStrictMode.Policy) this.first;
                FragmentViolation violation = (FragmentViolation) this.second;
                Intrinsics.checkNotNullParameter(policy, "$policy");
                Intrinsics.checkNotNullParameter(violation, "$violation");
                throw null;
            case 3:
                Callable callable = (Callable) this.first;
                final CallbackToFutureAdapter.Completer listener = (CallbackToFutureAdapter.Completer) this.second;
                try {
                    // Any Exception from the callable is passed to setException rather than thrown
                    // out of run(). An Error is not caught, so it escapes and leaves the Completer
                    // unset.
                    final Object value = callable.call();
                    listener.set(value);
                    return;
                } catch (Exception e) {
                    listener.setException(e);
                    return;
                }
            case 6:
                ChatMessage message = (ChatMessage) this.first;
                ChatFragment fragment = (ChatFragment) this.second;
                KProperty<Object>[] properties = ChatFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A message whose category equals "notification" is dropped without being
                // inserted. A null category compares unequal, so the message is still inserted.
                if (!Intrinsics.areEqual(message.getCategory(), "notification")) {
                    ChatRoomViewModel model = fragment.getChatRoomViewModel();
                    // The insert is handed over with the view model's scope as a lambda that
                    // invokes InsertMessage, so it does not run inline here.
                    t4.a_2.n0(model.viewModelScope, null, 0, (scope, continuation) -> new InsertMessage(model, message).invoke(continuation), 3);
                    return;
                }
                return;
            // Every type other than 0, 3 and 6 lands here; for example, type 1 expects a
            // ProgressBar and then a View.
            default:
                ProgressBar progressBar = (ProgressBar) this.first;
                View errorIcon = (View) this.second;
                // Only the progress bar is null-checked. A null error icon goes straight to
                // show().
                Intrinsics.checkNotNullParameter(progressBar, "$progressBar");
                ViewExtensionsKt.hide(progressBar);
                ViewExtensionsKt.show(errorIcon);
                return;
        }
    }
}
