/*
 * Single no-argument callback, invoked once some action has finished.
 */
package account.ui;

public interface ActionCallback {
    void onDone();
}
