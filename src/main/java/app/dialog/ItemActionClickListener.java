/*
 * Click handler for a UserSheet row. Depending on a case number fixed at construction, it
 * dismisses the sheet and then passes the held UserItem to one of the sheet listener's callbacks.
 * The other Item click listeners in this package follow the same pattern with other callbacks.
 */
package app.dialog;

import android.view.View;

import app.users.list.UserItem;

public final class ItemActionClickListener implements View.OnClickListener {
    public final UserSheet sheet;
    public final UserItem item;
    // Selects which action onClick performs.
    public final int caseId;
    public ItemActionClickListener(UserSheet userSheet, UserItem userItem, int i) {
        this.sheet = userSheet;
        this.item = userItem;
        this.caseId = i;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // caseId 0 and 1 both call onOpenClick, 2 calls onUnfriend, and any other value calls
        // onChat.
        switch (this.caseId) {
            case 0:
                UserSheet userSheet = this.sheet;
                UserItem userItem = this.item;
                // The sheet is dismissed before the callback. The listener is used without a null
                // check, so the UserSheet must have one set or this throws NullPointerException.
                userSheet.dismiss();
                userSheet.listener.onOpenClick(userItem);
                return;
            case 1:
                UserSheet userSheet2 = this.sheet;
                UserItem userItem2 = this.item;
                userSheet2.dismiss();
                userSheet2.listener.onOpenClick(userItem2);
                return;
            case 2:
                UserSheet userSheet3 = this.sheet;
                UserItem userItem3 = this.item;
                userSheet3.dismiss();
                userSheet3.listener.onUnfriend(userItem3);
                return;
            // Any value other than 0, 1 or 2, including a negative one, lands here; for example,
            // caseId 3 calls onChat.
            default:
                UserSheet userSheet4 = this.sheet;
                UserItem userItem4 = this.item;
                userSheet4.dismiss();
                userSheet4.listener.onChat(userItem4);
                return;
        }
    }
}
