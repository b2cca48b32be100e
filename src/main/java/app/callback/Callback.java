/*
 * Listener interface reporting a changed boolean flag or a changed integer index.
 */
package app.callback;

public interface Callback {
    void onFlagChanged(boolean flag);

    void onIndexChanged(int index);
}
