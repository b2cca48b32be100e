/*
 * Shared, stateless Function1 over Boolean that only unboxes its argument and returns Unit.
 */
package app.chat.friends;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanNoOp extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final BooleanNoOp INSTANCE = new BooleanNoOp();

    public BooleanNoOp() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean bool) {
        invoke2(bool);
        return Unit.INSTANCE;
    }

    public final void invoke2(Boolean bool) {
        // Unboxing means a null argument throws NullPointerException; the value itself is
        // discarded.
        bool.booleanValue();
    }
}
