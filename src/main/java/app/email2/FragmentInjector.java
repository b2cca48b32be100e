/*
 * HiltEmailFragment casts its generated component to this interface to inject
 * ReceivedEmailFragment.
 */
package app.email2;

public interface FragmentInjector {
    void injectReceivedEmailFragment();
}
