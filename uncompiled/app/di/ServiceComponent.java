package app.di;

import inject.ValueProvider;

import dagger.hilt.android.lifecycle.RetainedLifecycle;

import scoping.ScopedProviders;

import viewmodels.DefaultRetainedLifecycle;

/**
 * Service-level component. It owns the scoped provider behind retainedLifecycle and can hand
 * itself out in a ComponentPair.
 */
public final class ServiceComponent extends ActivityComponentBase {
    public final AppComponent application;
    public ValueProvider<RetainedLifecycle> factoryProvider;
    public final ServiceComponent self;

    public ServiceComponent(AppComponent appComponent) {
        this.self = this;
        this.application = appComponent;
        // DefaultProvider builds a new DefaultRetainedLifecycle on every get. Any reuse across
        // calls comes from the scoped wrapper.
        this.factoryProvider = ScopedProviders.scoped(new DefaultProvider<>());
    }

    @Override
    public final RetainedLifecycle retainedLifecycle() {
        return factoryProvider.get();
    }

    @Override
    public final ComponentPair componentPair() {
        return new ComponentPair(this.application, this.self);
    }

    public static final class DefaultProvider<T> implements ValueProvider<T> {
        @Override
        public final T get() {
            // Unchecked cast. T must accept DefaultRetainedLifecycle, or callers fail with
            // ClassCastException where they use the value.
            return (T) new DefaultRetainedLifecycle();
        }
    }
}
