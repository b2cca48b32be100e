/*
 * Single shared Kotlin function object that takes a Boolean, unboxes it and returns k_2.a,
 * ignoring the value.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import vk.k_2;

public final class BooleanIgnoreFunction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    /**
     * Stateless, so one instance serves every caller.
     */
    public static final BooleanIgnoreFunction INSTANCE = new BooleanIgnoreFunction();
    public BooleanIgnoreFunction() {
        super(1);
    }
    @Override
    public final Unit invoke(Boolean o) {
        ((Boolean) o).booleanValue();
        return k_2.a;
    }
}
