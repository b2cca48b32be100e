package pending;

import android.os.Handler;
import android.os.Looper;

import m7.y0_2;

/**
 * A Handler bound to the given looper; adds no behavior beyond Handler.
 */
public class CompatHandler extends Handler {

    public CompatHandler(Looper looper) {
        super(looper);
    }

    public CompatHandler(Looper looper, y0_2 callback) {
        super(looper, callback);
    }
}
