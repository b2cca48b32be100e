/*
 * Shared one-argument callback that ignores its integer argument and returns Unit.
 */
package app.friends;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpIntCallback extends Lambda implements Function1 {
    public static final NoOpIntCallback INSTANCE = new NoOpIntCallback();

    /**
     * The argument must be a Number, otherwise the cast throws before Unit is returned.
     */
    @Override
    public final Object invoke(Object o) {
        ((Number) o).intValue();
        return Unit.INSTANCE;
    }

    public NoOpIntCallback() {
        super(1);
    }
}
