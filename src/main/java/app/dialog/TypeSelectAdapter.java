/*
 * Reaction click handler that binds one chat message to an EditMessageSheet: the picked string
 * goes with the message to the sheet's type listener, and the sheet is then hidden.
 */
package app.dialog;

import app.chat.ChatMessageBinder;

import reaction.ReactionClickListener;

public final class TypeSelectAdapter implements ReactionClickListener {
    public final ChatMessageBinder item;
    public final EditMessageSheet sheet;

    public TypeSelectAdapter(EditMessageSheet editMessageSheet, ChatMessageBinder chatMessage) {
        this.sheet = editMessageSheet;
        this.item = chatMessage;
    }

    @Override // reaction.ReactionClickListener
    public void onReactionClick(String str) {
        EditMessageSheet.TypeSelectListener typeSelectListener = this.sheet.typeListener;
        // A null listener is skipped; the hide below still runs.
        if (typeSelectListener != null) {
            ChatMessageBinder chatMessage = this.item;
            typeSelectListener.onTypeSelected(chatMessage, str);
        }
        // Calls hide, not the dismiss used by the sheet's other click handlers.
        this.sheet.hide();
    }
}
