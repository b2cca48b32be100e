/*
 * Contract the fragment's component is cast to; injectActivity performs the injection.
 */
package app.gift.ui;

public interface ActivityInjector {
    void injectActivity();
}
