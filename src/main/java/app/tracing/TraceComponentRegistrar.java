/*
 * Rewrites a Firebase ComponentRegistrar's component list so each named component's factory is
 * wrapped by TracingComponent, which runs the original factory inside an Android trace section.
 * Unnamed components pass through unchanged, and the list keeps the order of getComponents.
 */
package app.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public final class TraceComponentRegistrar implements ComponentRegistrarProcessor {
    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList<>();
        for (Component<?> component : componentRegistrar.getComponents()) {
            String str = component.getName();
            // Named components get a factory that runs inside a trace section
            if (str != null) {
                // withFactory yields a component carrying the new factory, while TracingComponent
                // keeps the original component to delegate creation to.
                component = component.withFactory(new TracingComponent(str, component));
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
