/*
 * Exposes the AppHandler through one getter; implementations decide which instance it returns.
 */
package app.setup;

import app.di.AppHandler;

public interface HandlerSource {
    AppHandler getHandler();
}
