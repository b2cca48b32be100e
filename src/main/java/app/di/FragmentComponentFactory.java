/*
 * Builds the injector for a fragment. The fragment method records the fragment and returns this
 * for chaining. build creates a FragmentInjector from the application component and the parent
 * activity component.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class FragmentComponentFactory implements FragmentComponentBuilder {
    public final ActivityComponent activityComponent;
    public final AppComponent application;
    public Fragment fragment;

    public FragmentComponentFactory(AppComponent appComponent, ServiceComponent serviceComponent, ActivityComponent activityComponent) {
        this.application = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final FragmentComponentFactory fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public final FragmentInjector build() {
        // Each call creates a new injector bound to the same activity component.
        return new FragmentInjector(this.application, this.activityComponent);
    }
}
