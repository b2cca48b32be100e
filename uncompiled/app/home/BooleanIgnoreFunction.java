package app.home;

import hl.j_2;
import gl.l_2;
import vk.k_2;

/**
 * Stateless, so one shared INSTANCE is enough. The value is discarded.
 */
public final class BooleanIgnoreFunction extends j_2 implements l_2 {
    public static final BooleanIgnoreFunction INSTANCE = new BooleanIgnoreFunction();
    public BooleanIgnoreFunction() {
        super(1);
    }
    @Override
    public final Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        return k_2.a;
    }
}
