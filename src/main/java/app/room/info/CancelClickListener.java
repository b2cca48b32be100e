package app.room.info;

import android.content.DialogInterface;

/**
 * The NO button of the moderator removal dialog: closes the dialog, nothing is sent.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
