/*
 * Ignores an int, just as NoOpIntCallback does: invoke unboxes the Number argument and drops it. A
 * null or non-Number argument throws.
 */
package app.friendrequests;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpIntCallbackAlt extends Lambda implements Function1 {
    public static final NoOpIntCallbackAlt INSTANCE = new NoOpIntCallbackAlt();

    public NoOpIntCallbackAlt() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        ((Number) p0).intValue();
        return vk.k_2.a;
    }
}
