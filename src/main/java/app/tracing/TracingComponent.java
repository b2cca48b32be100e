package app.tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TracingComponent implements ComponentFactory {
    public final String traceName;
    public final Component<?> delegate;

    @Override
    public final Object create(ComponentContainer container) {
        final String str = this.traceName;
        final Component<?> component = this.delegate;
        // The delegate's factory runs inside a trace section named traceName. finally ends the section
        // even if it throws, so begin and end stay paired.
        try {
            Trace.beginSection(str);
            return component.getFactory().create(container);
        } finally {
            Trace.endSection();
        }
    }

    public TracingComponent(String str, Component<?> component) {
        this.traceName = str;
        this.delegate = component;
    }
}
