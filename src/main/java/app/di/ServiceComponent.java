package app.di;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;

import dagger.internal.DoubleCheck;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * Retained component of an activity. It owns the scoped provider behind its retained lifecycle
 * and can hand itself out in a ComponentPair, the activity component's builder.
 */
public final class ServiceComponent extends ActivityComponentBase {
    public final AppComponent application;
    public Provider<ActivityRetainedLifecycle> factoryProvider;
    public final ServiceComponent self;

    public ServiceComponent(AppComponent appComponent) {
        this.self = this;
        this.application = appComponent;
        // DefaultProvider builds a new RetainedLifecycleImpl on every get. Any reuse across
        // calls comes from the scoped wrapper.
        this.factoryProvider = DoubleCheck.provider(new DefaultProvider<>());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return factoryProvider.get();
    }

    @Override
    public final ComponentPair activityComponentBuilder() {
        return new ComponentPair(this.application, this.self);
    }

    public static final class DefaultProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            // Unchecked cast. T must accept RetainedLifecycleImpl, or callers fail with
            // ClassCastException where they use the value.
            return (T) new RetainedLifecycleImpl();
        }
    }
}
