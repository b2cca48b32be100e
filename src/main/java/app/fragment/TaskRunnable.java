/*
 * Bundles unrelated deferred actions behind one Runnable: the type code picks a branch in run(),
 * which casts the two stored arguments for that branch. The branches cover logging and rethrowing
 * a fragment violation, finishing a scheduled job, dispatching a Firebase event, forwarding a
 * Runnable's failure to a future Completer, notifying a playback listener, and two ChatFragment
 * updates.
 */
package app.fragment;

import app.chat.ChatMessageBinder;
import app.chat.BaseFragment;
import app.chat.ChatFragment;
import app.media.PlaybackStateStore;
import app.ui.binding.ChatScreenBinding;

import android.app.job.JobParameters;
import android.util.Log;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.viewbinding.ViewBinding;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class TaskRunnable implements Runnable {
    // Selects which of the wrapped actions run() performs.
    public final int type;
    /**
     * The type-7 constructor stores the text in first and the fragment in second. The default
     * branch uses the reverse order.
     */
    public final Object first;
    public final Object second;

    public TaskRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                String name = (String) this.first;
                FragmentViolation violation = (FragmentViolation) this.second;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + name, violation);
                // Logging happens before the throw, so whichever thread runs this task fails with
                // the violation unless a caller catches it.
                throw violation;
            case 2:
                JobInfoSchedulerService service = (JobInfoSchedulerService) this.first;
                JobParameters params = (JobParameters) this.second;
                // The false argument tells JobScheduler not to reschedule the job.
                service.jobFinished(params, false);
                return;
            case 4:
                Map.Entry entry = (Map.Entry) this.first;
                Event event = (Event) this.second;
                ((EventHandler) entry.getKey()).handle(event);
                return;
            case 5:
                Runnable delegate = (Runnable) this.first;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.second;
                // On success the completer is left untouched. On failure the completer receives
                // the exception, and the same exception is still thrown to the caller.
                try {
                    delegate.run();
                    return;
                } catch (Exception e) {
                    completer.setException(e);
                    throw e;
                }
            case 6:
                PlaybackStateStore.PlaybackStateListener listener = (PlaybackStateStore.PlaybackStateListener) this.first;
                PlaybackStateStore.PlaybackStateListener.PlaybackState currentState = (PlaybackStateStore.PlaybackStateListener.PlaybackState) this.second;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(currentState, "$currentState");
                listener.onStateChanged(currentState);
                return;
            case 7: {
                BaseFragment chatFragment = (ChatFragment) this.second;
                String str = (String) this.first;
                KProperty<Object>[] properties = ChatFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                ViewBinding binding = chatFragment.binding;
                // Throws a NullPointerException if the fragment's binding field is null when this
                // runs.
                Intrinsics.checkNotNull(binding);
                ((ChatScreenBinding) binding).pointsText.setText(str);
                return;
            }
            // Every type not listed above, for example 1 or 3, ends up here and expects a
            // ChatFragment followed by a ChatMessageBinder.
            default: {
                ChatFragment fragment = (ChatFragment) this.first;
                ChatMessageBinder item = (ChatMessageBinder) this.second;
                KProperty<Object>[] properties = ChatFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                try {
                    fragment.handleSocketEvent(item, false);
                    Unit unit = Unit.INSTANCE;
                    return;
                } catch (Throwable th) {
                    return;
                }
            }
        }
    }

    /**
     * Shortcut for type 7. The fragment parameter comes first, but the fields keep the text in
     * first.
     */
    public TaskRunnable(ChatFragment second, String first) {
        this.type = 7;
        this.second = second;
        this.first = first;
    }
}
