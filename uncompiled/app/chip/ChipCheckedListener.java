/*
 * Forwards each checked-state change to the listener in the chip's y field, if non-null.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Chip chip = this.chip;
        CompoundButton.OnCheckedChangeListener listener;
        // Read per change, so a listener set later still receives calls.
        listener = chip.y;
        if (listener != null) {
            listener.onCheckedChanged(button, isChecked);
        }
    }
}
