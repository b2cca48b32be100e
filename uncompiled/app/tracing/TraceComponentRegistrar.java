package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import z9.b_2;
import z9.f_2;

public final class TraceComponentRegistrar implements f_2 {
    @Override
    public final List<b_2<?>> a(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList<>();
        // Components keep their order. Those with a null name pass through unchanged; named ones
        // are rebuilt with a TracingComponent wrapping the original as the sixth argument.
        for (b_2<?> component : componentRegistrar.getComponents()) {
            String str = component.a;
            // Named components get a factory that runs inside a trace section
            if (str != null) {
                component = new b_2<>(str, component.b,
                        component.c, component.d, component.e,
                        new TracingComponent(str, component), component.g);
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
