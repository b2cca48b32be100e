package app.di;

/** What HandlerSource hands out. */
public interface AppHandler {}
