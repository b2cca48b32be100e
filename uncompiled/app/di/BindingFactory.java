package app.di;

/**
 * Keeps the app component and service component together, with no behavior of its own.
 */
public final class BindingFactory implements kk.a_2 {
    public final AppComponent provider;
    public final ServiceComponent componentBuilder;

    public BindingFactory(AppComponent provider, ServiceComponent componentBuilder) {
        this.provider = provider;
        this.componentBuilder = componentBuilder;
    }
}
