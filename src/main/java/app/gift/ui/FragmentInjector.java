/*
 * Contract the fragment's component is cast to; injectFragment runs injection.
 */
package app.gift.ui;

public interface FragmentInjector {
    void injectFragment();
}
