/*
 * Kotlin zero-argument function object whose invoke builds a new SessionStore from the held
 * Context on every call; DeleteOptionsSheet hands one to w_2.t to fill its Lazy adapter field.
 */
package app.dialog;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import session.SessionStore;

public final class AdapterFactory extends Lambda implements Function0 {
    public final Context context;

    public AdapterFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return new SessionStore(this.context);
    }
}
