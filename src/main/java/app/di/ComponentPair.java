/*
 * The builder step between a retained ServiceComponent and a new ActivityComponent. The activity
 * method stores the activity and returns the same builder so calls can be chained. build then
 * creates the component from the two stored component references.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Pairs the application component with a service component, the builder of an activity's
 * component. ServiceComponent.activityComponentBuilder returns this.
 */
public final class ComponentPair implements ActivityComponentBuilder {
    public final AppComponent application;
    public final ServiceComponent serviceComponent;
    public Activity activity;

    public ComponentPair(AppComponent appComponent, ServiceComponent serviceComponent) {
        this.application = appComponent;
        this.serviceComponent = serviceComponent;
    }

    @Override
    public final ComponentPair activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public final ActivityComponent build() {
        // Each call returns a new ActivityComponent over the same application and service
        // components.
        return new ActivityComponent(this.application, this.serviceComponent);
    }
}
