package app.fragment;

import app.chat.ChatMessageBinder;
import app.chat.ChatRoomFragment;
import app.dispatch.Event;
import app.dispatch.EventCallback;
import app.image.ImageLoader;
import app.media.PlaybackStateStore;
import app.misc.ValueFuture;
import app.ui.binding.ChatScreenBinding;
import app.ui.common.BaseFragment;

import android.app.job.JobParameters;
import android.util.Log;

import androidx.lifecycle.l_2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class TaskRunnable implements Runnable {
    // Selects which of the wrapped actions run() performs.
    public final int type;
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
                // The violation is logged, then rethrown so it ends the thread running this task.
                throw violation;
            case 1:
                l_2 queue = (l_2) this.first;
                Runnable runnable = (Runnable) this.second;
                Intrinsics.checkNotNullParameter(queue, "this$0");
                Intrinsics.checkNotNullParameter(runnable, "$runnable");
                // offer() returns false when the queue is full; that becomes an
                // IllegalStateException, so the runnable is never silently dropped.
                if (!queue.d.offer(runnable)) {
                    throw new IllegalStateException("cannot enqueue any more runnables".toString());
                }
                // a() runs only after the runnable has been queued.
                queue.a();
                return;
            case 2:
                JobInfoSchedulerService service = (JobInfoSchedulerService) this.first;
                JobParameters params = (JobParameters) this.second;
                int i = JobInfoSchedulerService.q;
                // false tells JobScheduler not to reschedule this job.
                service.jobFinished(params, false);
                return;
            case 3:
                z9.p_2 holder = (z9.p_2) this.first;
                ab.b_2 provider = (ab.b_2) this.second;
                Object value = provider;
                synchronized (holder) {
                    Set set;
                    // While holder.b is null, the provider itself goes into holder.a. Once b is
                    // set, provider.get() is called and its value goes into b.
                    if (holder.b == null) {
                        set = holder.a;
                    } else {
                        set = holder.b;
                        value = provider.get();
                    }
                    set.add(value);
                }
                return;
            case 4:
                Map.Entry entry = (Map.Entry) this.first;
                Event event = (Event) this.second;
                ((EventCallback) entry.getKey()).onEvent(event);
                return;
            case 5:
                Runnable delegate = (Runnable) this.first;
                ValueFuture.Listener completer = (ValueFuture.Listener) this.second;
                // A failure is reported to the completer and also rethrown, so the executor sees
                // it too.
                try {
                    delegate.run();
                    return;
                } catch (Exception e) {
                    ((ValueFuture.Setter) completer).setException(e);
                    throw e;
                }
            case 6:
                PlaybackStateStore.PlaybackStateListener listener = (PlaybackStateStore.PlaybackStateListener) this.first;
                PlaybackStateStore.PlaybackStateListener.PlaybackState currentState = (PlaybackStateStore.PlaybackStateListener.PlaybackState) this.second;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(currentState, "$currentState");
                listener.onStateChanged(currentState);
                return;
            // Built by the two-argument constructor: first holds the text, second the fragment.
            case 7: {
                BaseFragment chatFragment = (ChatRoomFragment) this.second;
                String str = (String) this.first;
                KProperty<Object>[] properties = ChatRoomFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                x1.a_2 binding = chatFragment.binding;
                // Throws if the view binding is null.
                Intrinsics.checkNotNull(binding);
                ((ChatScreenBinding) binding).pointsText.setText(str);
                return;
            }
            default: {
                ChatRoomFragment fragment = (ChatRoomFragment) this.first;
                ChatMessageBinder item = (ChatMessageBinder) this.second;
                KProperty<Object>[] properties = ChatRoomFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // Any Throwable from processing or handling is swallowed, and the item is dropped
                // without notice.
                try {
                    fragment.handleSocketEvent(item, ImageLoader.process(item.message));
                    Unit unit = Unit.INSTANCE;
                    return;
                } catch (Throwable th) {
                    return;
                }
            }
        }
    }

    /**
     * The arguments come in reverse field order, second then first, and type is always 7.
     */
    public TaskRunnable(ChatRoomFragment second, String first) {
        this.type = 7;
        this.second = second;
        this.first = first;
    }
}
