/*
 * Injection hook called once per fragment, at its first attach.
 */
package app.user.ui;

public interface InjectorCallback {
    void inject2();
}
