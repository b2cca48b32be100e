/*
 * Lazily created singleton whose constructor builds a Handler bound to the main looper. Its
 * callback consumes only messages whose what is 0, reading the Payload from msg.obj while holding
 * the shared lock object.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainThreadHandler {
    public static MainThreadHandler instance;

    public final Object lock = new Object();

    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static MainThreadHandler getInstance() {
        if (instance == null) {
            instance = new MainThreadHandler();
        }
        return instance;
    }

    public MainThreadHandler() {
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message msg) {
                // Returning false leaves other message codes unhandled here, so the Handler's own
                // handleMessage receives them.
                if (msg.what != 0) {
                    return false;
                }
                final MainThreadHandler owner = MainThreadHandler.this;
                Payload payload = (Payload)msg.obj;
                synchronized (owner.lock) {
                    // A message without a payload fails with a NullPointerException
                    if (payload != null) {
                        return true;
                    } else {
                        payload.getClass();
                        throw null;
                    }
                }
            }
        });
    }

    public static final class Payload {
    }
}
