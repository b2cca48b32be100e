package app.sheet;

import android.view.View;

import app.users.list.UserItem;

/**
 * Click on a row of UserOptionsSheet: closes the sheet, then hands the item to the listener
 * method of the row. kind 0 is view profile, 1 block, 2 friend request, 3 mail, 4 transfer credit.
 */
public final class UserOptionsClickListener implements View.OnClickListener {
    public final UserOptionsSheet sheet;
    public final UserItem item;
    public final int kind;

    public UserOptionsClickListener(UserOptionsSheet sheet, UserItem item, int kind) {
        this.sheet = sheet;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        sheet.dismiss();
        switch (kind) {
            case 0:
                sheet.listener.onProfileClicked(item);
                break;
            case 1:
                sheet.listener.onBlockClicked(item);
                break;
            case 2:
                sheet.listener.onRequestClicked(item);
                break;
            case 3:
                sheet.listener.onEmailClicked(item);
                break;
            default:
                sheet.listener.onTransferCredit(item);
                break;
        }
    }
}
