/*
 * Handles a tap on a delete option. It passes the stored message item and its position to the
 * sheet's listener as a delete-for-self, if a listener is set, then dismisses the sheet.
 */
package app.dialog;

import android.view.View;

import app.chat.ChatMessageBinder;

import hl.i_2;

public final class ItemClickListener implements View.OnClickListener {

    public final DeleteOptionsSheet dialog;
    public final ChatMessageBinder item;
    public final int position;

    public ItemClickListener(DeleteOptionsSheet dialog, ChatMessageBinder item, int position) {
        this.dialog = dialog;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        DeleteOptionsSheet dialog = this.dialog;
        ChatMessageBinder item = this.item;
        int position = this.position;
        i_2.f(dialog, "this$0");
        i_2.f(item, "$item");

        DeleteOptionsSheet.DeleteOptionListener listener = dialog.listener;
        if (listener != null) {
            listener.onDeleteForSelf(item, position);
        }

        // The sheet is dismissed even when no listener is attached, so every tap closes it.
        dialog.dismiss();
    }

}
