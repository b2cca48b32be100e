/*
 * Click handler for FriendOptionsSheet rows: dismisses the sheet and passes the row's user to the
 * sheet's listener.
 */
package app.sheet2;

import android.view.View;

import app.model3.User2;

public final class OptionClickListener implements View.OnClickListener {
    public final FriendOptionsSheet sheet;
    public final User2 item;
    public final int actionType;

    public OptionClickListener(FriendOptionsSheet sheet, User2 item, int actionType) {
        this.actionType = actionType;
        this.sheet = sheet;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 maps to onReport. Every other value, including the 1 that showFor passes, maps to
        // onUnfriend.
        switch (this.actionType) {
            case 0: {
                FriendOptionsSheet sheet = this.sheet;
                User2 item = this.item;
                // Dismissal is requested before the listener runs, so a listener that opens a new
                // screen does so with this sheet already closing.
                sheet.dismiss();
                sheet.listener.onReport(item);
                return;
            }
            default: {
                FriendOptionsSheet sheet = this.sheet;
                User2 item = this.item;
                sheet.dismiss();
                sheet.listener.onUnfriend(item);
                return;
            }
        }
    }
}
