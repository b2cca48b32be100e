/*
 * Handler subclass with two constructors that bind it to a given Looper, one of them also taking a
 * Callback.
 */
package pending;

import android.os.Handler;
import android.os.Looper;

public class CompatHandler extends Handler {

    public CompatHandler(Looper looper) {
        super(looper);
    }

    public CompatHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
