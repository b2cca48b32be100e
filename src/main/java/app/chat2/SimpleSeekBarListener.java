/*
 * A seek bar listener with fixed, empty progress and start-touch callbacks, so subclasses
 * implement only onStopTrackingTouch.
 */
package app.chat2;

import android.widget.SeekBar;

public abstract class SimpleSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }
}
