package app.di;

/** The application component's handler, handed out by HandlerSource.getHandler. */
public final class PostWrapperResponse implements AppHandler {
    public final AppComponent application;

    public PostWrapperResponse(AppComponent appComponent) {
        this.application = appComponent;
    }
}
