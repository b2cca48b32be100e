/*
 * Hands Hilt a builder for the retained component: it keeps the application component it was given
 * and passes that same one to each new component it builds.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Builds the retained (service-level) component that outlives an activity's configuration changes. */
public final class FeatureBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent application;

    public FeatureBuilder(AppComponent appComponent) {
        this.application = appComponent;
    }

    @Override
    public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // The holder is not stored; returning this lets the call chain on to build().
        return this;
    }

    @Override
    public final ActivityRetainedComponent build() {
        return new ServiceComponent(this.application);
    }
}
