package app.di;

/**
 * Pairs the application component with a service component. ServiceComponent.componentPair returns
 * this.
 */
public final class ComponentPair {
    public final AppComponent application;
    public final ServiceComponent serviceComponent;

    public ComponentPair(AppComponent appComponent, ServiceComponent serviceComponent) {
        this.application = appComponent;
        this.serviceComponent = serviceComponent;
    }
}
