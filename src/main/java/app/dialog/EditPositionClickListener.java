/*
 * Click handler tying one chat message and its list position to an EditMessageSheet: a click
 * reports both through the sheet's onItemAtPosition callback and then dismisses the sheet.
 */
package app.dialog;

import android.view.View;

import app.chat.ChatMessageBinder;

public final class EditPositionClickListener implements View.OnClickListener {
    public final EditMessageSheet sheet;
    public final ChatMessageBinder item;
    public final int position;
    public EditPositionClickListener(EditMessageSheet editMessageSheet, ChatMessageBinder chatMessage, int i) {
        this.sheet = editMessageSheet;
        this.item = chatMessage;
        this.position = i;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditMessageSheet editMessageSheet = this.sheet;
        ChatMessageBinder chatMessage = this.item;
        int i = this.position;
        EditMessageSheet.EditActionListener editActionListener = editMessageSheet.actionListener;
        // With no listener set, the click only dismisses the sheet.
        if (editActionListener != null) {
            editActionListener.onItemAtPosition(chatMessage, i);
        }
        // Dismissal comes after the callback, so the listener runs while the sheet is still
        // showing.
        editMessageSheet.dismiss();
    }
}
