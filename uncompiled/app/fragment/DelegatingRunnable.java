package app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.torbenex.live.features.room.ChatRoomViewModel;

import app.chat.ChatRoomFragment;
import app.chatroom2.InsertMessage;
import app.misc.ValueFuture;
import app.model3.ChatMessage;
import app.ui.ViewExtensions;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DelegatingRunnable implements Runnable {
    // Selects which of the wrapped actions run() performs.
    public final int type;
    public final Object first;
    public final Object second;

    public DelegatingRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each type expects fixed classes in first and second; a mismatched pair fails with
        // ClassCastException at the cast.
        switch (this.type) {
            case 0:
                d.c_2 policy = (d.c_2) this.first;
                FragmentViolation violation = (FragmentViolation) this.second;
                Intrinsics.checkNotNullParameter(policy, "$policy");
                Intrinsics.checkNotNullParameter(violation, "$violation");
                throw null;
            case 1:
                ((k1.q_2) this.first).getClass();
                new ArrayList<>(0);
                throw null;
            case 2:
                z9.s_2 target = (z9.s_2) this.first;
                ab.b_2 provider = (ab.b_2) this.second;
                // provide() succeeds once: b must still equal z9.s_2.d, and the branch below
                // replaces it.
                if (target.b != z9.s_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ab.a_2.a_3 handler;
                // The handler is taken and cleared under the lock, so only one call receives it;
                // handler.c then runs outside the lock.
                synchronized (target) {
                    handler = target.a;
                    target.a = null;
                    target.b = provider;
                }
                handler.c(provider);
                return;
            case 3:
                Callable callable = (Callable) this.first;
                final ValueFuture.Listener listener = (ValueFuture.Listener) this.second;
                // Any exception from call() goes to the listener instead of leaving run().
                try {
                    final Object value = callable.call();
                    final ValueFuture future = ((ValueFuture.Setter) listener).owner;
                    // A null result is stored as r.a_2.w, not as null.
                    Object valueToSet = value == null ? r.a_2.w : value;
                    // r.a_2.f runs only when this update succeeds.
                    if (r.a_2.v.b(future, null, valueToSet)) {
                        r.a_2.f(future);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    ((ValueFuture.Setter) listener).setException(e);
                    return;
                }
            case 4:
                Intent intent = (Intent) this.second;
                gb.n_2.a(intent);
                return;
            case 5:
                gb.r_2 source = (gb.r_2) this.first;
                j8.j_2 completion = (j8.j_2) this.second;
                try {
                    // A failure in source.a() is reported through completion.a and not thrown from
                    // run().
                    completion.b(source.a());
                } catch (Exception e) {
                    completion.a(e);
                }
                return;
            case 6:
                ChatMessage message = (ChatMessage) this.first;
                ChatRoomFragment fragment = (ChatRoomFragment) this.second;
                KProperty<Object>[] properties = ChatRoomFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Messages in the "notification" category are not inserted.
                if (!Intrinsics.areEqual(message.getCategory(), "notification")) {
                    ChatRoomViewModel model = fragment.getChatRoomViewModel();
                    t4.a_2.n0(model.scope, null, 0, new InsertMessage(model, message, null), 3);
                    return;
                }
                return;
            // Any type outside 0 to 6 lands here, with first a ProgressBar and second the error
            // view.
            default:
                ProgressBar progressBar = (ProgressBar) this.first;
                View errorIcon = (View) this.second;
                Intrinsics.checkNotNullParameter(progressBar, "$progressBar");
                ViewExtensions.hide(progressBar);
                ViewExtensions.show(errorIcon);
                return;
        }
    }
}
