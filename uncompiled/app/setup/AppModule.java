package app.setup;

import android.app.Application;

import app.search2.PostState;
import app.search2.PostStore;

public final class AppModule implements uk.a_2 {
    public static Application provideApplication(mk.a_2 contextModule) {
        Application application = q4.f_2.u(contextModule.a);
        t4.a_2.A(application);
        return application;
    }

    /**
     * Each call builds a new PostStore seeded with PostState(0), so separate calls never share one
     * store.
     */
    public static PostStore provideDispatcher() {
        return new PostStore<>(new PostState(0));
    }
}
