/*
 * Click handler that closes a UserSheet and routes the held UserItem to one of three listener
 * callbacks, picked by a case number given at construction.
 */
package app.dialog;

import android.view.View;

import app.users.list.UserItem;

public final class ItemDialogClickListener implements View.OnClickListener {
    public final UserSheet sheet;
    public final UserItem item;
    // Selects which action onClick performs.
    public final int caseId;
    public ItemDialogClickListener(UserSheet userSheet, UserItem userItem, int i) {
        this.sheet = userSheet;
        this.item = userItem;
        this.caseId = i;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // caseId 0 calls onUnfriend, 1 calls onTransferCredit, and any other value calls
        // onMoreClick.
        switch (this.caseId) {
            case 0:
                UserSheet userSheet = this.sheet;
                UserItem userItem = this.item;
                // Dismissal comes first. The listener is read without a null check, so a UserSheet
                // without one throws NullPointerException here.
                userSheet.dismiss();
                userSheet.listener.onUnfriend(userItem);
                return;
            case 1:
                UserSheet userSheet2 = this.sheet;
                UserItem userItem2 = this.item;
                userSheet2.dismiss();
                userSheet2.listener.onTransferCredit(userItem2);
                return;
            // Values other than 0 and 1 land here; for example, caseId 2 and caseId 5 both call
            // onMoreClick.
            default:
                UserSheet userSheet3 = this.sheet;
                UserItem userItem3 = this.item;
                userSheet3.dismiss();
                userSheet3.listener.onMoreClick(userItem3);
                return;
        }
    }
}
