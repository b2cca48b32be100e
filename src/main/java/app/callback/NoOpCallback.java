/*
 * Implements Callback with both methods left empty, so flag and index changes are ignored; state
 * starts at 1.
 */
package app.callback;

public final class NoOpCallback implements Callback {

    public int state = 1;

    @Override
    public final void onIndexChanged(int index) {
        // No-op
    }

    @Override
    public final void onFlagChanged(boolean flag) {
        // No-op
    }

}
