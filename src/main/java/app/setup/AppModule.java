package app.setup;

import android.app.Application;

import app.search2.PostState;
import app.search2.PostStore;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

public final class AppModule {
    public static Application provideApplication(ApplicationContextModule contextModule) {
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule);
        t4.a_2.A(application);
        return application;
    }

    /**
     * Each call builds a new PostStore seeded with an empty PostState, so separate calls never
     * share one store.
     */
    public static PostStore provideDispatcher() {
        return new PostStore<>(new PostState());
    }
}
