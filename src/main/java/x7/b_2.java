/*
 * A Handler subclass that only passes its two constructors through to Handler, adding nothing.
 */
package x7;

import android.os.Handler;
import android.os.Looper;

public class b_2 extends Handler {
    public b_2(Looper looper) {
        super(looper);
    }

    public b_2(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
