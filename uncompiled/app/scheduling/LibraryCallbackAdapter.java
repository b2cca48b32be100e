package app.scheduling;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import gb.h0_2;

/**
 * The FirebaseMessaging part that the shrinker had folded into CallbackAdapter: the topics sync
 * started once the token is ready. Kept word for word apart from the app's callbacks; it reads
 * FirebaseMessaging's private auto-init state and its package-private TopicsSubscriber, so no served
 * package lets it compile, and nothing in the app creates it.
 */
public final class LibraryCallbackAdapter implements
        OnSuccessListener {

    public final Object target;

    public LibraryCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void onSuccess(Object object) {
        FirebaseMessaging this1 = (FirebaseMessaging) target;
        h0_2 task = (h0_2) object;
        boolean isReady;

        FirebaseMessaging.a_2 autoInit = this1.g;
        // An explicit auto-init flag overrides the default from this1.a.g(). The flag is read
        // under the same lock that a() runs in.
        synchronized (autoInit) {
            autoInit.a();
            Boolean autoInitEnabled = autoInit.c;
            if (autoInitEnabled != null) {
                isReady = autoInitEnabled;
            } else {
                isReady = this1.a.g();
            }
        }
        if (!isReady) {
            return;
        }
        // The task is started, with zero delay, only when a token exists and it has not started
        // yet. The started flag is read under the task's own lock.
        Object token = task.h.a();
        if (token != null) {
            boolean isStarted;
            synchronized (task) {
                isStarted = task.g;
            }
            if (!isStarted) {
                task.f(0L);
            }
        }
    }
}
