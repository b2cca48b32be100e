package app.di;

/**
 * Holds the application and activity components for creating fragment-level injection.
 */
public final class FragmentComponentFactory {
    public final ActivityComponent activityComponent;
    public final AppComponent application;

    public FragmentComponentFactory(AppComponent appComponent, ServiceComponent serviceComponent, ActivityComponent activityComponent) {
        this.application = appComponent;
        this.activityComponent = activityComponent;
    }
}
