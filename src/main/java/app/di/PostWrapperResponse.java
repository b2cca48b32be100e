package app.di;

/**
 * The application component's handler, handed out by HandlerSource.getHandler: it builds the
 * component that holds the Mavericks view-model factories.
 */
public final class PostWrapperResponse implements AppHandler {
    public final AppComponent application;

    public PostWrapperResponse(AppComponent appComponent) {
        this.application = appComponent;
    }

    @Override
    public final ServiceRegistry build() {
        return new ServiceRegistry(this.application);
    }
}
