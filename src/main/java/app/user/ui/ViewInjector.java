/*
 * Injection hook run once per notifications fragment, at its first attach.
 */
package app.user.ui;

public interface ViewInjector {
    void inject();
}
