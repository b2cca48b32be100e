/*
 * Dialog button listener that closes its dialog, whichever button index is passed.
 */
package app.settings;

import android.content.DialogInterface;

import com.torbenex.live.features.settings.SettingActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = SettingActivity.DEFAULT_FLAGS;
        dialogInterface.dismiss();
    }
}
