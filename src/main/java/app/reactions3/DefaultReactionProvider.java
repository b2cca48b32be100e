/*
 * A shared Kotlin function that takes no arguments, does nothing and returns Unit. The 0 passed to
 * Lambda is its arity.
 */
package app.reactions3;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DefaultReactionProvider extends Lambda implements Function0 {

    public static final DefaultReactionProvider INSTANCE = new DefaultReactionProvider();

    public DefaultReactionProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
