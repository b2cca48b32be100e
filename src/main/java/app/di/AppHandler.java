package app.di;

import app.setup.ChannelSource;

/** What HandlerSource hands out: the builder of the Mavericks view models' component. */
public interface AppHandler {
    ChannelSource build();
}
