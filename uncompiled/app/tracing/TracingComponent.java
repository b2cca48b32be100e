package app.tracing;

import android.os.Trace;

import z9.b_2;
import z9.e_2;
import z9.u_2;

public final class TracingComponent implements e_2 {
    public final String traceName;
    public final b_2<?> delegate;

    @Override
    public final Object h(u_2 container) {
        final String str = this.traceName;
        final b_2<?> component = this.delegate;
        // The delegate's f.h runs inside a trace section named traceName. finally ends the section
        // even if it throws, so begin and end stay paired.
        try {
            Trace.beginSection(str);
            return component.f.h(container);
        } finally {
            Trace.endSection();
        }
    }

    public TracingComponent(String str, b_2<?> component) {
        this.traceName = str;
        this.delegate = component;
    }
}
