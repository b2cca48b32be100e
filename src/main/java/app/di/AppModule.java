/*
 * Holds one final reference to the application component and has no behavior of its own.
 */
package app.di;

public final class AppModule {
    public final AppComponent application;

    public AppModule(AppComponent appComponent) {
        this.application = appComponent;
    }
}
